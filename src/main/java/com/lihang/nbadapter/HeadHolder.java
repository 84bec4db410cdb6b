/*
 * ViewHolder that only wraps the item view it is given, adding no fields or binding.
 */
package com.lihang.nbadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeadHolder extends RecyclerView.ViewHolder {

    public HeadHolder(@NonNull View itemView) {
        super(itemView);
    }
}
