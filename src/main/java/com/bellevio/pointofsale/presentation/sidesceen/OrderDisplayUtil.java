/*
 * Renders an order, given as JSON text, into a side-screen container as a stack of text rows: a
 * bold header, one row per order line with name, quantity and tax-inclusive amount, one row per
 * combo step, and a total row. Each call first strips everything but the container's first child,
 * so repeated calls replace the order instead of piling up, and hideOrder does that strip alone.
 * Parsing happens after the new panel is attached, and any exception is caught and printed, so
 * malformed input leaves a partly built panel rather than reaching the caller.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevio.pointofsale.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDisplayUtil {

    /**
     * Variant value that is skipped when variant names are appended to a product name, for
     * ordinary and combo products alike.
     */
    private static final String PRICE_VARIANT = "#PRICE#";

    /**
     * Expects an object with an orderLines array and a top-level amountAfterTax; each line needs
     * product.name and quantity, while amountAfterTax, selectedVariants and comboProducts on a
     * line are optional. Views are created directly on the passed context, so this must run on the
     * UI thread.
     */
    public static void displayOrder(Context context, LinearLayout container, String jsonStr) {
        try {

            // Clearing runs before parsing, so even input that fails to parse removes the previous
            // order.
            removeLines(container);

            LinearLayout linearLayout = new LinearLayout(context);
            // Zero width with weight 1 lets this panel take whatever width is left over when the
            // container lays out horizontally beside its first child.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setBackgroundColor(0xFFF1F5F6);
            linearLayout.setPadding(20,10,20,10);

            LinearLayout orderDetail = new LinearLayout(context);
            orderDetail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            orderDetail.setOrientation(LinearLayout.VERTICAL);

            LinearLayout headerData = new LinearLayout(context);
            headerData.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerData.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams designationLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            designationLayoutParams.weight = 1.0f;

            TextView designation = new TextView(context);
            designation.setText(context.getResources().getString(R.string.designation));
            designation.setTextSize(18f);
            designation.setTypeface(designation.getTypeface(), Typeface.BOLD);
            designation.setLayoutParams(designationLayoutParams);

            headerData.addView(designation);

            LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every column is MATCH_PARENT, so LinearLayout subtracts the overflow by weight and a
            // bigger weight yields a narrower column: with row width W the overflow is 2W,
            // designation keeps W minus 2W·1/5 = 3W/5, and quantity and amount each keep W minus
            // 2W·2/5 = W/5.
            headerLayoutParams.weight = 2.0f;


            TextView quantity = new TextView(context);
            quantity.setText(context.getResources().getString(R.string.quantity));
            quantity.setTextSize(18f);
            quantity.setTypeface(quantity.getTypeface(), Typeface.BOLD);
            quantity.setLayoutParams(headerLayoutParams);

            headerData.addView(quantity);

            TextView price = new TextView(context);
            price.setText(context.getResources().getString(R.string.amount));
            price.setTextSize(18f);
            price.setTypeface(price.getTypeface(), Typeface.BOLD);
            price.setLayoutParams(headerLayoutParams);
            price.setGravity(Gravity.RIGHT);

            headerData.addView(price);

            orderDetail.addView(headerData);


            linearLayout.addView(orderDetail);


            container.addView(linearLayout);

            // Parsing starts only here, after the header panel is in the container; an exception
            // from here on leaves the header and any rows already added.
            JSONObject json = new JSONObject(jsonStr);

            JSONArray orderLinesArray = json.getJSONArray("orderLines");

            // An empty orderLines array still yields the header and the total row.
            for (int i = 0; i < orderLinesArray.length(); i++) {
                JSONObject orderline = orderLinesArray.getJSONObject(i);
                JSONObject product = orderline.getJSONObject("product");

                String name = product.getString("name");

                // Example: product name Burger with selectedVariants values Large and #PRICE#
                // becomes the label Burger Large.
                if (product.has("selectedVariants")) {
                    JSONArray productVariants = product.getJSONArray("selectedVariants");
                    for (int j = 0; j < productVariants.length(); j++) {
                        String variantName = productVariants.getJSONObject(j).getString("value");

                        if (!variantName.equals(PRICE_VARIANT)) {
                            name = name + " " + variantName;
                        }
                    }
                }

                LinearLayout orderLinesLayout = new LinearLayout(context);
                orderLinesLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                orderLinesLayout.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams productNameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                productNameLayoutParams.weight = 1.0f;

                TextView productName = new TextView(context);
                productName.setText(name);
                productName.setTextSize(16f);
                productName.setTextColor(Color.DKGRAY);
                productName.setTypeface(productName.getTypeface(), Typeface.BOLD);
                productName.setLayoutParams(productNameLayoutParams);

                orderLinesLayout.addView(productName);

                LinearLayout.LayoutParams quantityLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                quantityLayoutParams.weight = 2.0f;

                TextView productQuantity = new TextView(context);
                // getString also accepts a numeric quantity and returns its text, so 2 shows as 2.
                productQuantity.setText(orderline.getString("quantity"));
                productQuantity.setTextSize(16f);
                productQuantity.setTextColor(Color.DKGRAY);
                productQuantity.setTypeface(productName.getTypeface(), Typeface.BOLD);
                productQuantity.setLayoutParams(quantityLayoutParams);

                orderLinesLayout.addView(productQuantity);

                // A line without amountAfterTax gets only two columns, so its name and quantity
                // widths (2W/3 and W/3) differ from the header's three-column split.
                if (orderline.has("amountAfterTax")) {
                    TextView productTotal = new TextView(context);
                    productTotal.setText(formatPrice(orderline.getString("amountAfterTax")));
                    productTotal.setTextSize(16f);
                    productTotal.setTextColor(Color.DKGRAY);
                    productTotal.setTypeface(productName.getTypeface(), Typeface.BOLD);
                    productTotal.setGravity(Gravity.RIGHT);
                    // The total reuses the quantity column's params object, giving it the same
                    // weight-2 share.
                    productTotal.setLayoutParams(quantityLayoutParams);

                    orderLinesLayout.addView(productTotal);
                }

                orderDetail.addView(orderLinesLayout);

                //combo
                if (orderline.has("comboProducts")) {

                    // LinkedHashMap groups combo products by their step value while keeping steps
                    // in the order each first appears.
                    Map<String, ArrayList<JSONObject>> comboSteps = new LinkedHashMap<>();

                    JSONArray comboProducts = orderline.getJSONArray("comboProducts");
                    for (int j = 0; j < comboProducts.length(); j++) {
                        JSONObject comboProduct = comboProducts.getJSONObject(j);
                        String comboStep = comboProduct.getString("step");

                        ArrayList<JSONObject> comboStepProducts = new ArrayList<>();
                        // A step seen before gets its existing list back; the fresh list is kept
                        // only for a new step, and put then stores the same list under the key
                        // again.
                        if (comboSteps.containsKey(comboStep)) {
                            comboStepProducts = comboSteps.get(comboStep);
                        }

                        comboStepProducts.add(comboProduct);
                        comboSteps.put(comboStep, comboStepProducts);
                    }

                    // Each step becomes one row. Example: products Fries (step 1), Cola (step 2),
                    // Salad (step 1) give two rows, → Fries, Salad then → Cola.
                    for (ArrayList<JSONObject> comboProductsOneStep : comboSteps.values()) {
                        String productsName = "→ ";
                        for (int j = 0; j < comboProductsOneStep.size(); j++) {
                            JSONObject comboProduct = comboProductsOneStep.get(j);
                            productsName = productsName + comboProduct.getString("name");

                            if (comboProduct.has("selectedVariants")) {
                                JSONArray productVariants = comboProduct.getJSONArray("selectedVariants");
                                for (int m = 0; m < productVariants.length(); m++) {
                                    String variantName = productVariants.getJSONObject(m).getString("value");

                                    if (!variantName.equals(PRICE_VARIANT))
                                        productsName = productsName + " " + variantName;
                                }
                            }

                            // A separator follows every name, the last one included; it is trimmed
                            // below.
                            productsName = productsName + ", ";
                        }

                        LinearLayout comboLinesLayout = new LinearLayout(context);
                        comboLinesLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        comboLinesLayout.setOrientation(LinearLayout.HORIZONTAL);

                        // Drops the trailing comma and space; every step list holds at least one
                        // product, so the string always ends with that separator and is long
                        // enough to cut.
                        productsName = productsName.substring(0, productsName.length() - 2);
                        TextView comboProductName = new TextView(context);
                        comboProductName.setText(productsName);
                        comboProductName.setTextSize(16f);
                        comboProductName.setTextColor(Color.DKGRAY);
                        // Shares productNameLayoutParams with the product rows; as the only child
                        // of its row, weight 1 leaves it the full width.
                        comboProductName.setLayoutParams(productNameLayoutParams);

                        comboLinesLayout.addView(comboProductName);

                        orderDetail.addView(comboLinesLayout);
                    }
                }
            }

            LinearLayout totalLayout = new LinearLayout(context);
            totalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            totalLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Both total cells are MATCH_PARENT with equal weight, so each ends up with half the
            // row.
            LinearLayout.LayoutParams totalLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            totalLayoutParams.weight = 0.5f;
            totalLayoutParams.gravity = Gravity.BOTTOM;

            TextView totalLabel = new TextView(context);
            totalLabel.setText("Total");
            totalLabel.setTextColor(Color.BLACK);
            totalLabel.setTextSize(22f);
            totalLabel.setLayoutParams(totalLayoutParams);

            totalLayout.addView(totalLabel);

            TextView totalValue = new TextView(context);
            // The order-level total is required; if the root object lacks amountAfterTax, the
            // exception is thrown before totalLayout is attached, so no total row appears.
            totalValue.setText(formatPrice(json.getString("amountAfterTax")));
            totalValue.setTextColor(Color.BLACK);
            totalValue.setTextSize(22f);
            totalValue.setGravity(Gravity.RIGHT);
            totalValue.setLayoutParams(totalLayoutParams);

            totalLayout.addView(totalValue);

            orderDetail.addView(totalLayout);


        } catch (Exception exception) {
            // Covers JSON errors and the NumberFormatException from formatPrice alike; nothing is
            // rethrown.
            exception.printStackTrace();
        }
    }

    /**
     * Leaves only the container's first child, the same clearing displayOrder starts with.
     */
    public static void hideOrder(LinearLayout container){
        removeLines(container);
    }

    // Removes every child except the first one
    private static void removeLines(LinearLayout container) {
        // One child means removeViews(1, 0), which removes nothing; an empty container is skipped.
        if (container.getChildCount() > 0)
            container.removeViews(1, container.getChildCount() - 1);
    }

    private  static String formatPrice(String price) {
        // Rounds to two decimals using the default locale, so 12.5 becomes 12.50, or 12,50 under a
        // locale with a comma decimal separator; a non-numeric string throws
        // NumberFormatException.
        return String.format("%.2f", Double.parseDouble(price));
    }
}
