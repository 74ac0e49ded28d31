/*
 * Lets the user draw a signature on a pad, choose a pen colour and a background (a gallery image,
 * a solid colour or transparent), and save the result as a PNG file on external storage. The
 * integer bk_identifier records which background is active, and the save button uses it to choose
 * the source bitmap: a capture of the whole frame for modes 0–2, or the pad's transparent
 * signature bitmap for mode 3. The save button stores that bitmap in a field on the UI thread, and
 * Save_Task reads it on its background thread. Saving first passes through checkPermission. If the
 * storage permission still has to be requested, onRequestPermissionsResult starts the same task
 * once the permission is granted.
 */
package com.brinedor.signature;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.williamww.silkysignature.views.SignaturePad;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Stylish_Signatures extends AppCompatActivity
{
    SignaturePad signature_pad;
    ImageView erase_btn,bk_btn,save_btn,c_picker_btn,image_sig;
    FrameLayout mian_frame;
    ColorPickerDialog colorPickerDialog;
    /**
     * init_color is the colour the pen picker opens with, and myColor is the current pen colour.
     * Both start as red, so the pad and the picker agree before any choice is made.
     */
    int init_color=Color.RED;
    int myColor=Color.RED;
    /**
     * cache holds the frame capture taken by the save button for modes 0–2, and signatureBitmap
     * holds the transparent signature for mode 3. Save_Task reads one of them and writes
     * final_bitmap.
     */
    Bitmap final_bitmap,sig_bit,signatureBitmap,cache;
    private static final String TAG = "Touch";
    ColorPickerDialog pad_dialog;
    /**
     * pad_init_color is the colour the background picker opens with, and pad_color keeps the last
     * background colour chosen.
     */
    int pad_init_color=Color.GREEN;
    int pad_color=Color.WHITE;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int GAL_REQ=4;
    /**
     * Background mode: 0 is the initial white background, 1 is a gallery image, 2 is a picked
     * colour and 3 is transparent.
     */
    int bk_identifier=0;
    Context context;

    File mediaStorageDir;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int STORAGE_PER=191;

    ProgressDialog progressDialog;

    YourPreference yourPreference;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is built for the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stylish__signatures);

        yourPreference=YourPreference.getInstance(Stylish_Signatures.this);

        // checkPermission casts context to Activity, so it must hold this activity.
        context=this;
        erase_btn=findViewById(R.id.erase_btn);
        bk_btn=findViewById(R.id.bk_btn);
        c_picker_btn=findViewById(R.id.c_picker_btn);
        save_btn=findViewById(R.id.save_btn);

        signature_pad=findViewById(R.id.signature_pad);
        signature_pad.setPenColor(myColor);
        image_sig=findViewById(R.id.img_sig);

        mian_frame=findViewById(R.id.mian_frame);
        // A white background matches mode 0, which is the state that bk_identifier starts in.
        image_sig.setBackgroundColor(Color.WHITE);

        // BANNER ADDS........



        MobileAds.initialize(this, getResources().getString(R.string.banner_adid));
        // Loads a banner ad into the layout's AdView, separate from the signature features.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);


        // The pen picker stores the chosen colour and applies it to strokes drawn after that
        // point.
        colorPickerDialog=new ColorPickerDialog(Stylish_Signatures.this, init_color, new ColorPickerDialog.OnColorSelectedListener()
        {
            @Override
            public void onColorSelected(int color)
            {
                myColor=color;
                signature_pad.setPenColor(myColor);
            }
        });


        // The background picker clears any gallery image so the colour is not hidden behind it,
        // then switches to mode 2.
        pad_dialog=new ColorPickerDialog(Stylish_Signatures.this, pad_init_color, new ColorPickerDialog.OnColorSelectedListener()
        {
            @Override
            public void onColorSelected(int color)
            {
                pad_color=color;
                image_sig.setBackgroundColor(pad_color);
                image_sig.setImageDrawable(null);

                bk_identifier=2;
            }
        });



        erase_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the strokes are removed; the background and bk_identifier stay as they are.
                signature_pad.clear();

            }
        });


        bk_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each of the three options dismisses this chooser before acting.
                final Dialog chooser_dialog=new Dialog(Stylish_Signatures.this);
                chooser_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chooser_dialog.setContentView(R.layout.transparent_bk_chooser);
                chooser_dialog.show();

                LinearLayout gallery_layout=chooser_dialog.findViewById(R.id.gal_layout);
                LinearLayout color_layout=chooser_dialog.findViewById(R.id.color_layout);
                LinearLayout trans_layout=chooser_dialog.findViewById(R.id.trans_layout);

                gallery_layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        chooser_dialog.dismiss();
                        // The picked image arrives in onActivityResult, which sets mode 1.
                        select_bk_image();

                    }
                });
                color_layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        chooser_dialog.dismiss();
                        // Mode 2 is set only when a colour is actually picked, not when this
                        // dialog opens.
                        pad_dialog.show();


                    }
                });

                trans_layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // Mode 3 takes effect at once, and the preview is cleared to transparent
                        // so it matches what will be saved.
                        bk_identifier=3;
                        Toast.makeText(Stylish_Signatures.this,"Transparent background selected",Toast.LENGTH_LONG).show();
                        chooser_dialog.dismiss();
                        image_sig.setImageDrawable(null);
                        image_sig.setBackgroundColor(Color.TRANSPARENT);
                    }
                });

            }
        });

        c_picker_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                colorPickerDialog.show();

            }
        });


        save_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Modes 0–2 save the frame as shown on screen: the background view plus the
                // strokes.
                if(bk_identifier==0 || bk_identifier==1 || bk_identifier==2)

                {


                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int dis_width = dm.widthPixels;
                    int dis_height = dm.heightPixels;


                    // Turning the drawing cache off and then on again throws away any earlier
                    // cached bitmap. Without this, a second save could reuse an old capture that
                    // lacks newer strokes or a changed background.
                    mian_frame.setDrawingCacheEnabled(false);
                    mian_frame.setDrawingCacheEnabled(true);
                    mian_frame.buildDrawingCache();
                    cache = mian_frame.getDrawingCache();
                    Bitmap.createScaledBitmap(cache, dis_width, dis_height, false);

                    sig_bit = signature_pad.getSignatureBitmap();


                    // When the permission is missing, checkPermission asks for it and returns
                    // false. The task then starts from onRequestPermissionsResult and uses the
                    // cache captured here.
                    if (checkPermission()) {
                        Save_Task save_task = new Save_Task();
                        save_task.execute();
                    }


                }

                if(bk_identifier==3)
                {


                    // Mode 3 saves only the strokes on a transparent bitmap, without the frame
                    // behind them.
                    signatureBitmap = signature_pad.getTransparentSignatureBitmap();

                    if (checkPermission()) {
                        Save_Task save_task = new Save_Task();
                        save_task.execute();
                    }


                }

            }
        });


    }

    /**
     * Opens a picker for any image type; its result comes back under GAL_REQ.
     */
    void select_bk_image()
    {
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,GAL_REQ);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick leaves the current background and mode unchanged.
        if(requestCode==GAL_REQ && resultCode==RESULT_OK)
        {
            Uri uri=data.getData();

            Bitmap get_image_from_gal;

            try
            {
                // Decodes the full image from the returned Uri. If this throws IOException, the
                // catch below keeps the previous background and mode.
                get_image_from_gal=MediaStore.Images.Media.getBitmap(getContentResolver(),uri);

                DisplayMetrics displayMetrics=new DisplayMetrics();

                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


                int dis_width=displayMetrics.widthPixels;
                int dis_height=displayMetrics.heightPixels;

                Bitmap final_image=Bitmap.createScaledBitmap(get_image_from_gal,dis_width,dis_height,false);
                BitmapDrawable b=new BitmapDrawable(final_image);

                // The view shows the decoded image, and its background is made transparent so only
                // the image sits behind the strokes.
                image_sig.setImageBitmap(get_image_from_gal);
                image_sig.setBackgroundColor(Color.TRANSPARENT);

                bk_identifier=1;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Toast.makeText(this,"Could not load the image",Toast.LENGTH_SHORT).show();

            }

        }
    }




    /**
     * Builds the output path in a "mysignatures" folder at the external storage root, creating
     * that single folder if it is absent. The name is built from the time down to the second, so
     * two saves within the same second get the same name, and the second save overwrites the
     * first.
     */
    private File getOutputMediaFile()
    {
        mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "mysignatures");

        if (!mediaStorageDir.exists())
        {
            mediaStorageDir.mkdir();
        }

        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String mImageName = "MI_" + timeStamp+ ".png";
        return new File(mediaStorageDir.getPath() + File.separator + mImageName);



        }


    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground writes the PNG off
     * that thread, and onPostExecute reports the result and records the "gal" preference.
     */
    public class Save_Task extends AsyncTask<Void,Void,Boolean>
    {
        @Override
        protected Boolean doInBackground(Void... voids)
        {
            File pictureFile = getOutputMediaFile();
            if (pictureFile == null)
            {
                Log.d(TAG,
                        "Error creating media file, check storage permissions: ");
            }
            try {
                // Opening the stream creates the file, or truncates it if it already exists.
                FileOutputStream fos = new FileOutputStream(pictureFile);

                DisplayMetrics displayMetrics=new DisplayMetrics();

                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


                int dis_width=displayMetrics.widthPixels;
                int dis_height=displayMetrics.heightPixels;


                // Modes 0–2 scale the frame capture to the pad's measured size. For example, a pad
                // measured at 1080×1500 yields a 1080×1500 PNG whatever size the cache has.
                if(bk_identifier==0 || bk_identifier==1 || bk_identifier==2)
                {
                    final_bitmap = Bitmap.createScaledBitmap(cache,signature_pad.getMeasuredWidth(), signature_pad.getMeasuredHeight(),false);
                }

                if(bk_identifier==3)
                {
                    // Mode 3 instead scales the transparent signature to the full display size in
                    // pixels.
                    final_bitmap = Bitmap.createScaledBitmap(signatureBitmap,dis_width, dis_height,false);

                }

                // PNG is lossless, so the quality value 50 is ignored by the encoder.
                final_bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.close();
            } catch (FileNotFoundException e) {
                Log.d(TAG, "File not found: " + e.getMessage());
                return false;
            } catch (IOException e) {
                Log.d(TAG, "Error accessing file: " + e.getMessage());
                return false;
            }
            // Asks the media scanner to index the new file so it shows up in gallery apps.
            sendBroadcast(new
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                    pictureFile.toString())));
            return true;
        }

        @Override
        protected void onPreExecute()
        {
            // The dialog can't be dismissed by touching outside it; only onPostExecute dismisses
            // it.
            progressDialog=new ProgressDialog(Stylish_Signatures.this);
            progressDialog.setTitle("Loading....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Boolean saved)

        {
            progressDialog.dismiss();
            if(!saved)
            {
                Toast.makeText(Stylish_Signatures.this,"Could not save the signature",Toast.LENGTH_SHORT).show();
                return;
            }
            // The "gal" preference is set only here, after the background work has written the file.
            yourPreference.set_gal("gal",true);
            Toast.makeText(Stylish_Signatures.this,"Successfully Saved To Gallery",Toast.LENGTH_SHORT).show();
        }
    }

        /**
         * Below Android M, storage permission is granted at install time, so this returns true. On
         * M and later it returns true only if the permission is already held. Otherwise it shows a
         * rationale dialog or requests the permission directly, then returns false. In that case
         * saving goes on only through onRequestPermissionsResult, and declining the rationale
         * dialog saves nothing.
         */
        public boolean checkPermission()
        {
            boolean per = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Show our own UI to explain to the user why we need storage access
                        // before actually requesting the permission and showing the default UI

                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

                        alertBuilder.setCancelable(true);
                        alertBuilder.setTitle("Permission necessary");
                        alertBuilder.setMessage("Storage permission is needed in order to use this feature");
                        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            @Override
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Uses the same STORAGE_PER code as the direct request, so both
                                // paths end up in onRequestPermissionsResult.
                                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PER);
                            }
                        });

                        AlertDialog alert = alertBuilder.create();
                        alert.show();

                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PER);

                    }
                } else {
                    per = true;
                    return true;
                }
            } else {
                per = true;
                return per;
            }
            return per;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
        {
            // Only STORAGE_PER is handled. When it is granted, a new Save_Task runs with whatever
            // cache or signatureBitmap the last save click captured.
            switch (requestCode) {
                case STORAGE_PER: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Save_Task save_task = new Save_Task();
                        save_task.execute();
                    }
                    return;
                }
            }
        }

    }
