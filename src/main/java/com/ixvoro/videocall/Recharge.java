/*
 * Builds the recharge dialog shown for a chosen profile position. pay() inflates the dialog, shows
 * a loader, fetches the wallet balance with the stored login token into the static balanceModel,
 * and wires three buttons: close, spend coins, or go on through refresh_check. Spending coins
 * posts a debit of 50 and opens VideopActivity, while too few coins opens User_activity.
 * refresh_check paces interstitial ads using counters and flags held as statics in Splashscreen.
 * Each branch that navigates passes the position to User_activity as both "posss" and "value".
 */
package com.ixvoro.videocall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvoro.videocall.Paydata.PayApiManager;
import com.ixvoro.videocall.apimanager.ApiManager;
import com.ixvoro.videocall.interfacess.Paydata;
import com.ixvoro.videocall.pojo.BalanceModel;
import com.ixvoro.videocall.pojo.wallet.CoinModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Recharge {
    AlertDialog dialog;
    TextView coin_check;
    ImageView button,close,use_coin;
    Context context;
    Controller loader;
    /**
     * Static, so the last fetched balance outlives the dialog and is read by the use_coin handler;
     * it stays null until a balance response arrives.
     */
    public static BalanceModel balanceModel;
    /**
     * A field, not a local, so a value parsed on one tap survives to the next.
     */
    int coins;
    CoinModel coinModel;

    public Recharge(Context context){
        this.context=context;
    }

    /**
     * poss is the position of the chosen profile; it is final so the click and network callbacks
     * below can capture it.
     */
    public void pay( final Integer poss){
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.recharge, null);
        close=view.findViewById(R.id.close);
        button=view.findViewById(R.id.btn_recharge);
        use_coin=view.findViewById(R.id.use_coin);
        coin_check=view.findViewById(R.id.coin_check);
        loader = new Controller(context);
        // The loader covers the dialog until the balance call ends, whichever way it ends, since
        // both callbacks dismiss it.
        loader.show();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // With cancel disabled, back and outside taps do nothing, so only close, use_coin or
        // btn_recharge leave the dialog.
        dialog.setCancelable(false);

        Paydata paydata= ApiManager.getRetrofitInstance().create(Paydata.class);
        new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request= chain.request();
                request=request.newBuilder()
                        .header("Authorization",Login_Screen.model_paid.getData().getToken())
                        .method(request.method(),request.body())
                        .build();
                return chain.proceed(request);


            }
        });

        // The token from Login_Screen.model_paid is passed as the call's own argument, so
        // model_paid and its data must be set before pay() runs.
        Call<BalanceModel> call=paydata.UsersBal(Login_Screen.model_paid.getData().getToken());
        call.enqueue(new Callback<BalanceModel>() {
            @Override
            public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                    loader.dismiss();
                // An empty body sets balanceModel to null, so a later tap on use_coin skips
                // parsing.
                balanceModel=response.body();
                if(response.body()!=null){
                    coin_check.setText(balanceModel.getWalletCoins());
                }
            }

            @Override
            public void onFailure(Call<BalanceModel> call, Throwable t) {
                loader.dismiss();
                Toast.makeText(context,"Something went wrong...Please try later!",Toast.LENGTH_SHORT).show();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
             }
        });
        use_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (balanceModel != null) {
                    try {
                        // Coins arrive as a string. A null balance or a non-numeric value leaves
                        // coins at its previous value, which is 0 on the first tap.
                        coins = Integer.parseInt(balanceModel.getWalletCoins());
                    } catch(NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Example: a balance of "120" parses to 120, passes this check and debits 50,
                // while "30" goes to the else branch.
                if(coins >= 50){
                    Paydata paydata= PayApiManager.getRetrofitInstance().create(Paydata.class);
                    // The debit is always the fixed amount 50, sent as a multipart form field.
                    MultipartBody multipartBody= new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("wallet_coins","50")
                            .build();

                    Call<CoinModel> call=paydata.coinUsers(multipartBody,Login_Screen.model_paid.getData().getToken());
                    call.enqueue(new Callback<CoinModel>() {
                        @Override
                        public void onResponse(Call<CoinModel> call, Response<CoinModel> response) {
                            // The video screen only opens when the server returns a body; the
                            // toast below runs either way.
                            if(response.body()!=null){
                                coinModel=response.body();
                                Intent videoIntent = new Intent(context, VideopActivity.class);
                                videoIntent.putExtra("position", poss);
                                context.startActivity(videoIntent);
                            }
                            Toast.makeText(context,"sucess",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<CoinModel> call, Throwable t) {
                            Toast.makeText(context,"fail",Toast.LENGTH_SHORT).show();
                        }
                    });

                }else {
                    Intent in = new Intent(context, User_activity.class);

                    // Only this branch adds popup = 1, which sets it apart from the User_activity
                    // starts in refresh_check.
                    in.putExtra("popup",1);
                    in.putExtra("posss",poss);
                    in.putExtra("value", poss);
                    context.startActivity(in);
                }

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // This path spends no coins and goes to User_activity, possibly after an
                // interstitial.
                refresh_check(poss);


            }
        });

    }




    /**
     * Interstitial pacing. Each pass without an ad raises Splashscreen.increment. When it equals
     * config.getCounter(), an ad is shown and the count resets to 1. With a counter of 3, taps
     * one and two go straight through with increment at 2 and then 3, and tap three shows the ad.
     */
    public void refresh_check( int poss){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
        if (networkInfo==null){
            new AlertDialog.Builder(context).setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refresh_check(poss);
                        }
                    }).show().setCancelable(false);
        }else {
            if(Splashscreen.res_ads)
            {
                // When increment equals the counter, an ad is due on this tap.
                if(Splashscreen.config.getCounter()==Splashscreen.increment)
                {
                    if(Splashscreen.addtype.equals("facebook"))
                    {
                        // User_activity starts first and the ad is shown over it; increment resets
                        // so the next taps pass without an ad until the count reaches the counter
                        // again.
                        if (Splashscreen.faceinterstitialAd.isAdLoaded()) {
                            Splashscreen.increment = 1;
                            Intent in=new Intent(context, User_activity.class);
                            in.putExtra("posss",poss);
                            in.putExtra("value", poss);
                            context.startActivity(in);
                            Splashscreen.faceinterstitialAd.show();
                        }else {
                            if(Splashscreen.ads)
                            {
                                // Splashscreen.ads stays true while an ad network may still load,
                                // so this polls every 1000 ms. The polling ends once the AdMob
                                // failure sets ads to false.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh_check(poss);
                                    }
                                },1000);
                            }else {
                                // Goes on without an ad and without resetting increment, so the
                                // next tap is due for an ad again.
                                dialog.dismiss();
                                Intent in=new Intent(context, User_activity.class);
                                in.putExtra("posss",poss);
                                in.putExtra("value", poss);
                                context.startActivity(in);
                            }
                        }
                    }else if(Splashscreen.addtype.equals("admob")) {
                        if (Splashscreen.googleinterstitialAd.isLoaded()) {
                            Splashscreen.increment = 1;
                            Intent in=new Intent(context, User_activity.class);
                            in.putExtra("posss",poss);
                            in.putExtra("value", poss);
                            context.startActivity(in);
                            Splashscreen.googleinterstitialAd.show();
                        } else {
                            if(Splashscreen.ads)
                            {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh_check(poss);
                                    }
                                },1000);
                            }else {
                                Intent in=new Intent(context, User_activity.class);
                                in.putExtra("posss",poss);
                                in.putExtra("value", poss);
                                context.startActivity(in);
                            }
                        }
                    }
                }else {
                    // Not yet due: this tap is counted and goes straight on.
                    Splashscreen.increment++;
                    Intent in=new Intent(context, User_activity.class);
                    in.putExtra("posss",poss);
                    in.putExtra("value", poss);
                    context.startActivity(in);
                }
            }else {
                // With res_ads off, no config was fetched and no ad is shown.
                Intent in=new Intent(context, User_activity.class);
                in.putExtra("posss",poss);
                in.putExtra("value", poss);
                context.startActivity(in);
            }
        }
    }
}
