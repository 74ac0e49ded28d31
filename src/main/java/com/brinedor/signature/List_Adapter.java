/*
 * Fills each row of a pen-size list with a label and a circle image. Row i takes text_sizes[i] and
 * image_array[i]. The super constructor gets text_sizes, so its length sets the row count, and
 * image_array must be at least that long.
 */
package com.brinedor.signature;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class List_Adapter extends ArrayAdapter<String> {
    int[] images_array;
    String[] text_sizes;
    Context c;

    List_Adapter(Context context, int[] image_array, String[] text_sizes) {
        super(context, R.layout.pen_size_item, R.id.size_text, text_sizes);

        this.images_array = image_array;
        this.text_sizes = text_sizes;


    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only otherwise. The label and image
        // are set on every call, so a reused row never keeps old values.
        View v = convertView;
        if (v == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.pen_size_item, parent, false);
        }
        TextView size_text = v.findViewById(R.id.size_text);
        ImageView circle_image = v.findViewById(R.id.circle_image);
        size_text.setText(text_sizes[position]);
        circle_image.setImageResource(images_array[position]);
        return v;
    }
}
