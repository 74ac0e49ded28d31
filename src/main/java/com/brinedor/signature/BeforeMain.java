/*
 * Serves as the launcher screen. It loads a banner ad and prepares an interstitial ad that reloads
 * itself each time it is closed. It styles the title with one bundled font and routes four buttons
 * to MainActivity, Custome_Sig, Gallery and Stylish_Signatures. The font-name array is static, so
 * it can be read without an instance. onCreate requests the first interstitial before wiring the
 * listeners, so a request is already under way when the first button can be tapped.
 */
package com.brinedor.signature;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class BeforeMain extends AppCompatActivity {
    TextView main_sig;
    LinearLayout auto_btn,man_btn,gal_btn,about_btn;
    InterstitialAd mInterstitialAd;
    /**
     * Asset base names, each mapping to fonts/<name>.ttf. The list skips font_40, so after font_39
     * an index is no longer the number in the name minus 16: index 20 is font_36 and index 24 is
     * font_41.
     */
    static String[] my_fonts = {"font_16","font_17","font_18","font_19","font_20",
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
        setContentView(R.layout.new_before_main);



        // The SDK is initialised before any ad view or interstitial is created here, with the id
        // taken from a string resource.
        MobileAds.initialize(BeforeMain.this,
                getResources().getString(R.string.banner_adid));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(BeforeMain.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertitialads));

        // Requesting the next interstitial whenever one closes keeps an ad ready for the next tap
        // on auto_btn.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();


            }
        });
        // First load request. isLoaded stays false until it completes, so an early tap on auto_btn
        // opens MainActivity without showing an ad.
        requestNewInterstitial();

        main_sig=findViewById(R.id.main_sig);

        // my_fonts[20] is font_36, so this reads fonts/font_36.ttf from the assets.
        // createFromAsset fails if that file is absent.
        Typeface typeface= Typeface.createFromAsset(getAssets(),
                "fonts/" + my_fonts[20]+".ttf");
        main_sig.setTypeface(typeface);

        auto_btn=findViewById(R.id.auto_btn);
        man_btn=findViewById(R.id.man_btn);
        gal_btn=findViewById(R.id.gal_btn);
        about_btn=findViewById(R.id.about_btn);
        auto_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                Intent main=new Intent(BeforeMain.this,MainActivity.class);
                startActivity(main);

                // MainActivity is started first and the ad is shown only if it has already loaded,
                // so navigation never waits on the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });
        man_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                Intent custom_sig=new Intent(BeforeMain.this,Custome_Sig.class);
                startActivity(custom_sig);

            }
        });
        gal_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(BeforeMain.this, Gallery. class);
                startActivity(i);

            }
        });
        about_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(BeforeMain.this, Stylish_Signatures.class);
                startActivity(i);
            }
        });

    }

    /**
     * Builds a request that names a test device and loads it into the shared interstitial. It is
     * called once at start and again after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }



}
