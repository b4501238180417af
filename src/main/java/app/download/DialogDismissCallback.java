/*
 * Callback that closes the dialog passed to it by calling dismiss.
 */
package app.download;

public final class DialogDismissCallback implements c.i.a.a {
    @Override
    public void a(c.i.a.b dialog) {
        dialog.dismiss();
    }
}
