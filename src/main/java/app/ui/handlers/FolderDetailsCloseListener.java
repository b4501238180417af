/*
 * Click handler that closes the Folder_Details screen it was built with by finishing that
 * activity, and holds no other state.
 */
package app.ui.handlers;

import android.view.View;

import com.renlenor.sidebar.Folder_Details;

public final class FolderDetailsCloseListener implements View.OnClickListener {
  public final Folder_Details activity;

  public FolderDetailsCloseListener(Folder_Details folderDetails) {
    this.activity = folderDetails;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.activity.finish();
  }
}
