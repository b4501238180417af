/*
 * Turns a list of league models into cards inflated from rcv_item_league. Each bind fills in the
 * name and image, and attaches a click listener that carries the bound position.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.R;
import com.renlenor.model.leagueModel;

import java.util.ArrayList;

/**
 * The sidebar league list: name and flag per row; a tap opens the league's page.
 */
public final class WebLinkAdapter extends RecyclerView.Adapter<WebLinkAdapter.WebLinkViewHolder> {
  /**
   * Held by reference from the constructor, so getItemCount always reads the list's current size.
   */
  public final ArrayList<leagueModel> items;
  public final Context context;

  public WebLinkAdapter(ArrayList<leagueModel> list, Context context) {
    this.items = list;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public WebLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself, while the parent still
    // supplies the layout params.
    View view = LayoutInflater.from(context).inflate(R.layout.rcv_item_league, parent, false);
    return new WebLinkViewHolder(view);
  }

  @Override
  public void onBindViewHolder(WebLinkViewHolder holder, int position) {
    holder.name.setText(items.get(position).getName());
    c.e.a.b.d(context).m(items.get(position).getImg()).h(R.drawable.dummyflag).t(holder.image);
    // Every bind creates a new listener that stores the position at that moment, so a row rebound
    // at another position gets a fresh one.
    holder.card.setOnClickListener(new OpenWebActivityClickListener(this, position));
  }

  public static final class WebLinkViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final ImageView image;
    public final TextView name;

    public WebLinkViewHolder(View view) {
      super(view);
      // If the layout lacks card1, img or name, the field stays null and binding throws.
      card = view.findViewById(R.id.card1);
      image = view.findViewById(R.id.img);
      name = view.findViewById(R.id.name);
    }
  }
}
