/*
 * Dialog button handler that sets the like flag, credits five solutions through the activity's
 * prefs, then opens the fan page with an ACTION_VIEW intent.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class FacebookLikeListener
             implements DialogInterface.OnClickListener
         {
         private TGBMainGameActivity activity;
         
         FacebookLikeListener(final TGBMainGameActivity parent)
         {
         activity=parent;
         }
         
         @Override
         public final void onClick(final DialogInterface dialog, final int which)
         {
           try
           {
                  activity.prefs.setBooleanTrue("FACEBOOK_LIKE");
                  activity.prefs.addSolutions(5);
                   // The flag and the credit are written before the launch, so they persist even
                   // if starting the viewer throws and the exception is caught.
                   activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://fanpage.example/sample-game")));
               }catch(Exception e){}
         
         }
       }
