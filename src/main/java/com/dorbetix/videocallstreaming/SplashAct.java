/*
 * Full-screen splash that reads the ad switches from integer resources and copies them into
 * MainActivity's static flags. When AdMob interstitials are on, it also starts loading one. After
 * a delay it finishes itself and opens MainActivity. The four if-blocks run in order and later
 * ones overwrite what earlier ones set, so an enabled AdMob banner or interstitial always leaves
 * the StartApp interstitial flag at 0.
 */
package com.dorbetix.videocallstreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class SplashAct extends Activity {
  private int waiter = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.splash);

    int stapp = getResources().getInteger(R.integer.stapp);
    int admob_ban = getResources().getInteger(R.integer.admob_ban);
    int admob_inter = getResources().getInteger(R.integer.admob_inter);
    int stapp_ban = getResources().getInteger(R.integer.stapp_ban);
    int stapp_inter = getResources().getInteger(R.integer.stapp_inter);
    MainActivity.setStartApp(stapp);
    int stin = getResources().getInteger(R.integer.stapp_in);
    int stout = getResources().getInteger(R.integer.stapp_out);

    // The wait is 1500 ms when stapp_in is 1 and 2500 ms otherwise.
    if(stin == 1) {
      waiter = 1500;
    } else {
      waiter = 2500;
    }

    //if StartApp BANNER is true
    if (stapp_ban == 1) {
      MainActivity.setStartApp_Ban(stapp_ban);
      MainActivity.setadmob_ban(admob_ban);
      MainActivity.setadmob_inter(0);
      if (stapp_inter == 1) {
        MainActivity.setStartApp_Inter(1);
      } else {
        MainActivity.setStartApp_Inter(0);
      }
    }

    //if StartApp INTER is true
    if (stapp_inter == 1) {
      MainActivity.setStartApp_Inter(stapp_inter);
      MainActivity.setadmob_ban(admob_ban);
      MainActivity.setadmob_inter(0);
      if (stapp_ban == 1) {
        MainActivity.setStartApp_Ban(1);
      } else {
        MainActivity.setStartApp_Ban(0);
      }
    }

    // if ADMOB INTERS is true
    if (admob_inter == 1) {
      AdmInters.setInters(this, getResources().getString(R.string.admob_inters)); // Admob INTERS

      // Start loading the INTERS
      AdmInters.load();
      MainActivity.setadmob_inter(1);

      // if ADMOB BANNER is true as well
      if (admob_ban == 1) {
        MainActivity.setadmob_ban(1);
      } else {
        MainActivity.setadmob_ban(0);
      }

      MainActivity.setStartApp_Ban(stapp_ban);
      MainActivity.setStartApp_Inter(0);
    }

    // if ADMOB Banner is true
    if (admob_ban == 1) {
      MainActivity.setadmob_ban(1);

      // If admob_inter is also 1, a new interstitial object is created and loaded here, replacing
      // the one made in the block above.
      if (admob_inter == 1) {
        MainActivity.setadmob_inter(1);
        AdmInters.setInters(this, getResources().getString(R.string.admob_inters)); // Admob INTERS

        // Start loading the INTERS
        AdmInters.load();
      } else {
        MainActivity.setadmob_inter(0);
      }

      MainActivity.setStartApp_Ban(stapp_ban);
      MainActivity.setStartApp_Inter(0);
    }

    MainActivity.setStartApp_In(stin);
    MainActivity.setStartApp_Out(stout);

    // Sleeps in 100 ms steps until waiter is reached, for example 15 sleeps for 1500 ms. Because
    // of the finally block, an interrupt still ends the splash and opens MainActivity.
    Thread splashThread = new Thread() {
      @Override
      public void run() {
        int waited = 0;
        try {
          while (waited < waiter) {
            sleep(100);
            waited += 100;
          }
        } catch (InterruptedException e) {
          // do nothing
        } finally {
          finish();
          Intent i = new Intent(SplashAct.this,
                  MainActivity.class);
          startActivity(i);
        }

      }
    };
    splashThread.start();
  }
}
