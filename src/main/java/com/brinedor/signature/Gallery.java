/*
 * Shows saved signature images from the mysignatures folder on external storage in a grid. Tapping
 * a cell opens Show_image at that position with the full list of file paths. The grid adapter is
 * created only when the gal preference is true; otherwise a toast reports an empty gallery. The
 * adapter's constructor fills f by listing the folder, and the click handler lists the folder
 * again into new_f. Pressing back restarts BeforeMain in a cleared task.
 */
package com.brinedor.signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

public class Gallery extends AppCompatActivity {
    GridView imagegrid;
    File[] listFile;
    /**
     * Paths backing the grid cells; getFromSdcard appends to this list.
     */
    ArrayList<String>f=new ArrayList<>();
    /**
     * Rebuilt on every tap and handed to Show_image.
     */
    ArrayList<String>new_f=new ArrayList<>();

    private  ImageAdapter imageAdapter ;
    TextView header_title;
    YourPreference yourPreference;
    /**
     * Same font names as in BeforeMain; index 20 is font_36.
     */
    private String[] my_fonts = {"font_16","font_17","font_18","font_19","font_20",
            "font_21","font_22","font_23","font_24","font_25","font_26","font_27",
            "font_28","font_29","font_30","font_31","font_32","font_33","font_34",
            "font_35","font_36","font_37","font_38","font_39","font_41","font_42",
            "font_43","font_44","font_45","font_46","font_47","font_48","font_49"
            ,"font_50","font_51","font_52","font_53","font_54","font_55","font_56","font_57"
            ,"font_58","font_59","font_60","font_61","font_62","font_63","font_64","font_65"
            ,"font_66","font_67","font_68","font_69","font_70","font_71","font_72","font_73"
            ,"font_74","font_75","font_76","font_77","font_78","font_79","font_80","font_81"
            ,"font_82","font_83","font_84","font_85","font_86","font_87","font_88","font_89"
            ,"font_90","font_91","font_92","font_93","font_94","font_95","font_96","font_97"
            ,"font_98","font_99","font_100","font_101","font_102","font_103","font_104"
            ,"font_105","font_106","font_107","font_108","font_109"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);


        MobileAds.initialize(Gallery.this,
                getResources().getString(R.string.banner_adid));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        yourPreference=YourPreference.getInstance(this);

        header_title=findViewById(R.id.header_title);

        Typeface typeface= Typeface.createFromAsset(getAssets(),
                "fonts/" + my_fonts[20]+".ttf");
        header_title.setTypeface(typeface);
        imagegrid=findViewById(R.id.PhoneImageGrid);


        imagegrid
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Lists the folder again at tap time. If the folder is missing, new_f
                        // keeps its earlier contents, which are empty before the first tap. The
                        // position indexes this list, so it matches the tapped cell only if both
                        // listings return files in the same order, and File.listFiles does not
                        // promise any order.
                        File file = new File(Environment.getExternalStorageDirectory(), "mysignatures");
                        if (file.isDirectory() ) {
                            listFile = file.listFiles();

                            new_f.clear();

                            for (int i = 0; i < listFile.length; i++) {

                                new_f.add(listFile[i].getAbsolutePath() );

                            }
                        }

                        Intent intent = new Intent(Gallery.this, Show_image.class);

                        // Show_image reads the keys array and pos from this bundle.
                        Bundle b = new Bundle();

                        b.putStringArrayList("array", new_f);
                        b.putInt("pos",position);


                        intent.putExtras(b);

                        startActivity(intent);

                    }
                });

        // The grid receives an adapter only when the stored gal flag is true.
        if(yourPreference.get_gal("gal")) {
            imageAdapter = new ImageAdapter(this);
            imagegrid.setAdapter(imageAdapter);
        }
        else{

            Toast.makeText(this,"Gallery is Empty",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the absolute path of every entry in the folder to f without clearing it first. A
     * missing folder leaves f unchanged.
     */
    public void getFromSdcard()
    {

        File file= new File(Environment.getExternalStorageDirectory(),"mysignatures");

        if (file.isDirectory())
        {
            listFile = file.listFiles();


            for (int i = 0; i < listFile.length; i++)
            {

                f.add(listFile[i].getAbsolutePath());

            }
        }
    }
    @Override
    protected void onResume() {

        super.onResume();


    }
    public class ImageAdapter extends BaseAdapter
    {

        private LayoutInflater mInflater;


        public ImageAdapter(Context c)
        {
            getFromSdcard();
            mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * One grid cell per path in f.
         */
        public int getCount() {
            return f.size();
            // returns the number of images
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {

            return position;
            // returns the ID of an item
        }

        /**
         * Reuses cells through the ViewHolder tag, so findViewById runs once per inflated cell.
         * Each call decodes the whole file and scales it to 180 by 230 pixels. A file that does
         * not decode leaves the image view untouched.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.gelleryitem, null);
                holder.imageview = convertView.findViewById(R.id.thumbImage);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }




            Bitmap myBitmap = BitmapFactory.decodeFile(f.get( position));

            if(myBitmap!=null) {
               Bitmap final_b= Bitmap.createScaledBitmap(myBitmap
                        ,180,230,false);
                holder.imageview.setImageBitmap(final_b);


            }

            return convertView;
        }

    }
    class ViewHolder {
        ImageView imageview;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent(this,BeforeMain.class);
        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so BeforeMain becomes
        // the only activity in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

}
