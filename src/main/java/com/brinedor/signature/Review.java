/*
 * Displays a signature image from the app's private files, named by the image extra. The static
 * show method writes that file and opens this screen, and the two meet through the fixed name
 * signature.png.
 */
package com.brinedor.signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Review extends AppCompatActivity {
    ImageView image_sig;
    Bitmap cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        image_sig=findViewById(R.id.image_sig);

        // A missing extra or an unreadable file ends in the catch below, which only logs the error
        // and leaves the image view empty.
        String filename = getIntent().getStringExtra("image");
        FileInputStream is;

        try {

            is = this.openFileInput(filename);
            Bitmap bmp = BitmapFactory.decodeStream(is);
             image_sig.setImageBitmap(bmp);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * Draws the view into a PNG in this app's private files and opens Review on that file.
     * MainActivity and Custome_Sig save their signatures this way.
     */
    static void show(Context context, View view) {
        // The view's width and height must be positive, so show works only after the view has been
        // laid out; createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // MODE_PRIVATE replaces the previous signature.png on each call.
            FileOutputStream os = context.openFileOutput("signature.png", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, Review is not started.
            return;
        }
        context.startActivity(new Intent(context, Review.class).putExtra("image", "signature.png"));
    }
}
