package com.torsavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's views. They are looked up once in getView and kept as the row view's tag.
 */
public class OrderViewHolder
{
  final OrderListAdapter adapter;
  TextView a;
  TextView b;
  TextView c;
  TextView d;
  TextView e;
  public TextView f;
  public ImageView g;
  LinearLayout h;
  LinearLayout i;
  TextView j;
  TextView k;
  ImageView l;
  LinearLayout m;
  TextView n;
  LinearLayout o;
  LinearLayout p;
  LinearLayout q;
  LinearLayout r;
  LinearLayout s;
  TextView t;
  LinearLayout u;

  public OrderViewHolder(OrderListAdapter paramOrderAdapter)
  {
    this.adapter = paramOrderAdapter;
  }
}
