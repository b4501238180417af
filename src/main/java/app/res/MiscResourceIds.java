/*
 * Four int compile-time constants with consecutive values, 2131166293 through 2131166296.
 */
package app.res;

public final class MiscResourceIds {
    public static final int miscIdA = 2131166293;
    
    public static final int miscIdB = 2131166294;
    
    public static final int miscIdC = 2131166295;
    
    public static final int miscIdD = 2131166296;
}
