/*
 * Shows a customer-facing side screen with two parts: an order list built from an embedded JSON
 * order, and a media panel chosen by the merchant's side-screen settings, which are fetched from
 * the web service. onCreate starts the asynchronous settings request first and then builds the
 * order rows at once, so the list appears before the media area is decided. For a video panel,
 * initPlayer creates the player and onSelect then drives it from window focus. The static position
 * keeps the playback point between focus changes. onPause and onDestroy forward lifecycle events
 * to the player only when one was created.
 */
package com.bellevio.pointofsale.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellevio.pointofsale.R;
import com.bellevio.pointofsale.data.LocalDataSource;
import com.bellevio.pointofsale.model.ScreenTemplateEnum;
import com.bellevio.pointofsale.model.SideScreen;
import com.bellevio.pointofsale.model.SideScreenMedia;
import com.bellevio.pointofsale.player.IMPlayListener;
import com.bellevio.pointofsale.player.IMPlayer;
import com.bellevio.pointofsale.player.MPlayer;
import com.bellevio.pointofsale.player.MPlayerException;
import com.bellevio.pointofsale.player.MinimalDisplay;
import com.bellevio.pointofsale.webservice.BellevioApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestScreenActivity extends Activity {
    private SurfaceView mPlayerView;
    private ImageView mImageView;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private int currentApiVersion;
    /**
     * Stays null unless the side-screen response asks for video; every player call below checks
     * for null first.
     */
    private MPlayer player;
    /**
     * Source passed to setSource each time focus returns and each time playback completes.
     */
    private String url = "https://media.pos.example/test/files/video.mp4";
    /**
     * Last non-zero playback position recorded when focus is lost; being static, it outlives this
     * activity instance within the process and seeds the next setSource.
     */
    public static int position = 0;
    private static final int START_SCAN = 1;
    private LinearLayout orderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout holds the image view, the player view and orderLayout, which receives the
        // rows built below.
        setContentView(R.layout.vice_vertical_split_with_order);

        leftLayout = findViewById(R.id.leftLayout);
        orderLayout = findViewById(R.id.orderLayout);
        mImageView = findViewById(R.id.imageView);
        mPlayerView = findViewById(R.id.mPlayerView);


        // Without a merchant id no request is made, so neither media view is touched and the
        // player stays null.
        String merchantId = LocalDataSource.getInstance().getMerchantId();
        if (merchantId != null) {

            // Retrofit delivers these callbacks on the main thread, so they may change views
            // directly; the request runs while the order rows below are being built.
            BellevioApiClient.getInstance().getSideScreen(merchantId).enqueue(new Callback<SideScreen>() {
                @Override
                public void onResponse(Call<SideScreen> call, Response<SideScreen> response) {

                    // A null body, as with an error status, leaves the media area untouched.
                    SideScreen sideScreen = response.body();
                    if (sideScreen != null) {
                        // Only the vertical split template changes the views; the order-only and
                        // image-only cases and any other id end with no effect.
                        switch (sideScreen.screenTemplateId) {
                            case ScreenTemplateEnum.ORDER_ONLY:
                            case ScreenTemplateEnum.IMAGE_ONLY:
                                break;
                            case ScreenTemplateEnum.VERTICAL_SPLIT_WITH_ORDER:
                                // Only the first media entry decides which panel is shown.
                                SideScreenMedia screenMedia = sideScreen.medias.get(0);
                                // An IMAGE entry hides the player view and loads the stored
                                // merchant logo URL into the image view through Picasso;
                                // LocalDataSource built that URL by appending an icon path.
                                if (screenMedia.mediaType.equals("IMAGE")){
                                    mPlayerView.setVisibility(View.GONE);
                                    String logoPath = LocalDataSource.getInstance().getMerchantLogoUrl();
                                    Picasso.get().load(logoPath).into(mImageView);
                                }else if (screenMedia.mediaType.equals("VIDEO")){
                                    mImageView.setVisibility(View.GONE);
                                    initPlayer();
                                }
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<SideScreen> call, Throwable t) {
                    // The toast text is the exception message followed directly by the fixed
                    // notice, with no separator.
                    Toast.makeText(getApplicationContext(), String.format("%s%s", t.getMessage(), "Something went wrong... Please try later!"), Toast.LENGTH_SHORT).show();
                }
            });

        }

        // Order shown on the screen: order lines with product, variants, combo items, quantity and
        // amounts, plus the order total; its single-quoted strings are accepted by the org.json
        // tokener.
        String body = "{'id': 675,'createdDate': '2020-04-01T17:53:26.0676864+00:00','customer': { 'cardNumber': '1', 'firstname': 'John', 'lastname': 'Doe', 'email': 'john.doe@mail.example', 'mobileNumber': null},'sessionReferenceNumber': 13,'cashierName': 'Alex','amountBeforeTax': 14.62,'amountAfterTax': 11.5,'discount': 0.0,'comment': 'Well cooked','status': { 'id': 5, 'resourceKey': 'Paid'},'orderLines': [ {'quantity': 1,'amountBeforeTax': 14.62,'amountAfterTax': 11.5,'discount': 0.0,'comment': null,'product': {'name': 'Happy Meal'},'productVariants': [],'comboProducts': [{'name': 'Chicken Burger','selectedVariants': [{'id': 148,'value': '#PRICE#','impactAmountAfterTax': 11.5}]},{'name': 'Tropico','selectedVariants': [{'id': 9,'value': '33cl','impactAmountAfterTax': 0.0}]}] }, {'quantity': 1,'amountBeforeTax': 10.0,'amountAfterTax': 11.0,'discount': 0.0,'comment': null, 'color': '#A52A2A','product': {'name': 'Pizza'},'productVariants': [{'id': 8,'value': '40cm','impactAmountAfterTax': 3.0}],'comboProducts': [] }],'orderType': { 'id': 1, 'resourceKey': 'Here'},'channelTypeId': 1 }";

        // A parse error or missing key stops the build at that point, keeps the rows already
        // added, and is only printed.
        try {
            JSONObject order = new JSONObject(body);
            JSONArray orderLines = order.getJSONArray("orderLines");
            // Each order line becomes one row, followed by one indented row per combo item.
            for (int i = 0; i < orderLines.length(); i++) {
                JSONObject orderLine = orderLines.getJSONObject(i);
                JSONObject product = orderLine.getJSONObject("product");
                JSONArray variants = orderLine.getJSONArray("productVariants");
                String productName = product.getString("name");
                // Variant values are appended to the product name, skipping the #PRICE# marker:
                // Pizza with 40cm becomes "Pizza 40cm", and Happy Meal, which has no variants,
                // stays as it is.
                for (int j = 0; j < variants.length(); j++) {
                    JSONObject variantObject = variants.getJSONObject(j);
                    String variantName = variantObject.getString("value");
                    if (!variantName.equals("#PRICE#")) {
                        productName += " " + variantName;
                    }
                }

                //combo
                List<String> combo = new ArrayList<>();
                JSONArray comboProducts = orderLine.getJSONArray("comboProducts");

                // Combo names get the same treatment: Chicken Burger with only #PRICE# stays
                // "Chicken Burger", and Tropico with 33cl becomes "Tropico 33cl".
                for (int j = 0; j < comboProducts.length(); j++) {
                    JSONObject comboObject = comboProducts.getJSONObject(j);
                    JSONArray selectedVariants = comboObject.getJSONArray("selectedVariants");
                    String comboName = comboObject.getString("name");
                    for (int k = 0; k < selectedVariants.length(); k++) {
                        JSONObject variantObject = selectedVariants.getJSONObject(k);
                        String variantName = variantObject.getString("value");
                        if (!variantName.equals("#PRICE#")) {
                            comboName += " " + variantName;
                        }
                    }
                     combo.add(comboName);
                }

                LinearLayout orderItemLayout = new LinearLayout(getApplicationContext());
                LinearLayout.LayoutParams orderItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                orderItemLayout.setLayoutParams(orderItemParams);
                orderItemLayout.setOrientation(LinearLayout.HORIZONTAL);


                LinearLayout.LayoutParams productNameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // The name column has weight 1 against weight 2 for each of the quantity and total
                // columns; all three use MATCH_PARENT width.
                productNameLayoutParams.weight = 1.0f;

                TextView productNameTextView = new TextView(this);
                productNameTextView.setText(productName);
                productNameTextView.setLayoutParams(productNameLayoutParams);
                productNameTextView.setTextSize(16.0f);
                productNameTextView.setTextColor(Color.DKGRAY);
                orderItemLayout.addView(productNameTextView);

                LinearLayout.LayoutParams  quantityLayoutParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                quantityLayoutParams.weight = 2.0f;

                TextView quantityTextView = new TextView(this);
                // Android's JSONObject.getString renders the numeric quantity as text, so 1 shows
                // as "1".
                quantityTextView.setText(orderLine.getString("quantity"));
                quantityTextView.setLayoutParams(quantityLayoutParams);
                quantityTextView.setTextSize(16.0f);
                orderItemLayout.addView(quantityTextView);

                TextView totalTextView = new TextView(this);
                // Line amount after tax as text, so 11.5 shows as "11.5"; this view shares the
                // quantity column's params object.
                totalTextView.setText(orderLine.getString("amountAfterTax"));
                totalTextView.setGravity(Gravity.RIGHT);
                totalTextView.setTextSize(16.0f);
                totalTextView.setLayoutParams(quantityLayoutParams);
                orderItemLayout.addView(totalTextView);


                // The line row is added before its combo rows, so each combo item sits under its
                // product.
                orderLayout.addView(orderItemLayout);

                for (int c = 0; c < combo.size(); c++) {

                    LinearLayout comboItemLayout = new LinearLayout(getApplicationContext());
                    LinearLayout.LayoutParams comboItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    comboItemLayout.setLayoutParams(comboItemParams);
                    comboItemLayout.setOrientation(LinearLayout.HORIZONTAL);

                    TextView comboTextView = new TextView(this);
                    // Combo rows reuse the name column's params with a smaller text size and an
                    // arrow prefix, for example "→ Tropico 33cl".
                    comboTextView.setText("→ " + combo.get(c));
                    comboTextView.setLayoutParams(productNameLayoutParams);
                    comboTextView.setTextSize(14.0f);
                    comboTextView.setTextColor(Color.DKGRAY);
                    comboItemLayout.addView(comboTextView);
                    orderLayout.addView(comboItemLayout);
                }

            }


            LinearLayout totalLayout = new LinearLayout(getApplicationContext());
            // The total row uses MATCH_PARENT height, and its two cells use bottom gravity with
            // weight 0.5 each, so the label and the amount sit at the bottom of that row side by
            // side.
            LinearLayout.LayoutParams totalLayoutParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            totalLayout.setLayoutParams(totalLayoutParams);
            totalLayout.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams  totalItemLayoutParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            totalItemLayoutParams.weight = 0.5f;
            totalItemLayoutParams.gravity = Gravity.BOTTOM;

            TextView totalLabelTextView = new TextView(this);
            totalLabelTextView.setText("Total");
            totalLabelTextView.setLayoutParams(totalItemLayoutParams);
            totalLayout.addView(totalLabelTextView);

            TextView orderTotalTextView = new TextView(this);
            // Order total after tax, 11.5 for this order, shown right-aligned.
            orderTotalTextView.setText(order.getString("amountAfterTax"));
            orderTotalTextView.setGravity(Gravity.RIGHT);
            orderTotalTextView.setLayoutParams(totalItemLayoutParams);
            totalLayout.addView(orderTotalTextView);

            orderLayout.addView(totalLayout);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initPlayer() {
        // Reached only from the VIDEO branch of the side-screen response, so player is set only
        // for video.
        player = new MPlayer();
        player.setDisplay(new MinimalDisplay(mPlayerView));

        // The start, pause and resume callbacks do nothing; only completion is handled.
        player.setPlayListener(new IMPlayListener() {
            @Override
            public void onStart(IMPlayer imPlayer) {
            }

            @Override
            public void onPause(IMPlayer imPlayer) {
            }

            @Override
            public void onResume(IMPlayer imPlayer) {
            }

            @Override
            public void onComplete(IMPlayer imPlayer) {

                // restart the video from the beginning
                try {
                    // Position 0 restarts from the beginning whatever the saved static position
                    // is, so the video loops; a failing restart is only printed.
                    imPlayer.setSource(url, 0);
                } catch (MPlayerException e) {
                    e.printStackTrace();
                }

            }

        });
        Toast.makeText(getApplicationContext(), "init player done", Toast.LENGTH_SHORT).show();
        // Starts from the saved position.
        onSelect(true);
    }

    // Focus coming back restarts the video through onSelect(true).
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // This only pauses the player; the saved position is updated in onSelect when focus is
            // lost.
            player.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity's own teardown runs.
        if (player != null) {
            player.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus change goes through onSelect, which reloads and resumes on gain and records
        // the position on loss.
        onSelect(hasFocus);
    }

    /**
     * Does nothing until initPlayer has created the player, so focus events in image mode, or
     * before the response arrives, are ignored.
     */
    public void onSelect(boolean hasWindowFocus) {
        if (player != null) {
            if (hasWindowFocus) {
                try {
                    Toast.makeText(getApplicationContext(), "try set source", Toast.LENGTH_SHORT).show();
                    // Reloads the source at the saved position each time focus returns, then
                    // resumes; any failure is shown as a toast.
                    player.setSource(url, TestScreenActivity.position);
                    player.onResume();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // A zero reading is not stored, so a saved point such as 12000 survives a focus
                // loss that reports 0.
                if (player.getPosition() != 0)
                    TestScreenActivity.position = player.getPosition();
            }
        }
    }
}
