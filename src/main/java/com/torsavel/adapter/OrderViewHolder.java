/*
 * Caches one order row's child views. They are looked up once when getView inflates the row and
 * kept as its tag, so rebinding a recycled row only updates them.
 */
package com.torsavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderViewHolder
{
  final OrderListAdapter adapter;
  TextView earliestTimeText;
  TextView postPriceText;
  TextView fromAddressText;
  TextView toAddressText;
  TextView combineDistanceText;
  /**
   * These two, together with grabButton, are handed to each OrderCountDownTimer started for the
   * row.
   */
  public TextView timerText;
  public ImageView grabIcon;
  LinearLayout grabButton;
  LinearLayout addressLayout;
  TextView senderAddressText;
  TextView totalAddressText;
  ImageView addressArrow;
  LinearLayout typeButton;
  TextView typeNameText;
  LinearLayout bottomBar;
  LinearLayout truckMoveLayout;
  LinearLayout combineLayout;
  LinearLayout addressButtonLayout;
  LinearLayout lineAddressLayout;
  TextView lineNameText;
  LinearLayout distanceFromLayout;

  public OrderViewHolder(OrderListAdapter orderAdapter)
  {
    this.adapter = orderAdapter;
  }
}
