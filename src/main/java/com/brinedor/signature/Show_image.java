/*
 * Pages through signature images whose paths arrive in the array extra, starting at pos. pos
 * changes on every page selection, so the share and delete buttons act on the page in view.
 * Sharing decodes the file, inserts it into the media store and sends the returned content URI
 * through a chooser. Deleting removes the media-store row whose DATA column equals the path, then
 * reopens Gallery.
 */
package com.brinedor.signature;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Show_image extends AppCompatActivity {
    ViewPager viewPager;
    ArrayList<String> st;
    single_name_pager pager_adab;
    int pos, scroll;
    ImageView btn_share,btn_del;
    Bitmap bitmap = null;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        btn_share=findViewById(R.id.btn_share);
        btn_del=findViewById(R.id.btn_del);
        activity=this;



        viewPager = findViewById(R.id.view_pager);


        Bundle b = getIntent().getExtras();
        // Without extras, st stays null and pos stays 0.
        if (b != null) {
            st = b.getStringArrayList("array");
            pos=b.getInt("pos");
        }

        pager_adab = new single_name_pager(Show_image.this, st);


        viewPager.setAdapter(pager_adab);
        viewPager.setCurrentItem(pos);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
             pos=   position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    btn_share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Uri.parse(st.get(pos));
            // A file that fails to decode stops the share and shows a toast.
            bitmap=BitmapFactory.decodeFile(st.get(pos));
            if(bitmap==null)
            {
                Toast.makeText(Show_image.this,"Cannot share this image",Toast.LENGTH_SHORT).show();
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage adds the bitmap to the shared media store and returns its URI as a
            // string. That URI is what the chosen app receives as EXTRA_STREAM.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri imageUri = Uri.parse(path);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Select"));

        }
    });


        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ContentResolver contentResolver = Show_image.this.getContentResolver();
                // Matches the media-store row by its DATA path column; a path with no such row
                // deletes nothing.
                contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{st.get(pos)});

                // Gallery is started again, so its grid is rebuilt from the folder.
                activity.finish();
                Intent i=new Intent(Show_image.this,Gallery.class);
                startActivity(i);
                Toast.makeText(Show_image.this,"Deleted",Toast.LENGTH_SHORT).
                        show();

            }
        });


    }
}
