/*
 * Click handler for one row of LocalVideos.FolderAdapter that opens Folder_Details for that row's
 * album, passing the album name under the "albumName" extra.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.renlenor.sidebar.Folder_Details;
import com.renlenor.sidebar.LocalVideos;

public final class OpenAlbumFolderClickListener implements View.OnClickListener {
  public final LocalVideos.FolderAdapter adapter;
  public final int position;

  public OpenAlbumFolderClickListener(LocalVideos.FolderAdapter folderAdapter, int position) {
    this.adapter = folderAdapter;
    this.position = position;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Intent intent = new Intent(adapter.context, Folder_Details.class);
    // The folder is looked up when the click happens, so position must still be a valid index into
    // adapter.folders then, or get throws.
    intent.putExtra("albumName", adapter.folders.get(position).getAlbum());
    adapter.context.startActivity(intent);
  }
}
