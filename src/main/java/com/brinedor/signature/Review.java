package com.brinedor.signature;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.FileInputStream;

public class Review extends AppCompatActivity {
    ImageView image_sig;
    Bitmap cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        image_sig=(ImageView)findViewById(R.id.image_sig);

        // The "image" extra names a file in this app's private files directory, which
        // openFileInput reads.
        String filename = getIntent().getStringExtra("image");
        FileInputStream is;

        // Any failure in opening or decoding is printed, and the image view stays empty.
        try {

            is = this.openFileInput(filename);
            Bitmap bmp = BitmapFactory.decodeStream(is);
             image_sig.setImageBitmap(bmp);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
