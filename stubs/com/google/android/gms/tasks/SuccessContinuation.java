// Stand-in for Play services' success continuation: the next task, made from a task's result.
package com.google.android.gms.tasks;

import c.f.a.c.l.i_2;

public interface SuccessContinuation {
    i_2 then(Object result);
}
