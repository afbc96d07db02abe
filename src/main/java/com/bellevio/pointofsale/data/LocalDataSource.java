package com.bellevio.pointofsale.data;

import android.os.Build;

import java.util.Locale;

/**
 * Process-wide in-memory holder for merchant settings; nothing is persisted.
 */
public class LocalDataSource {
    private static LocalDataSource instance;
    private String merchantId;
    private String merchantUrl;
    private String merchantLoyaltyUrl;
    private String merchantLogoUrl;
    private static String logoPath = "/assets/icons/loading-icon.png";

    private LocalDataSource() {
    }

    /**
     * Created on first call; the null check is not synchronized.
     */
    public static LocalDataSource getInstance() {
        if (instance == null) {
            instance = new LocalDataSource();
        }
        return instance;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchantLoyaltyUrl() {
        return merchantLoyaltyUrl;
    }

    public void setMerchantLoyaltyUrl(String merchantLoyaltyUrl) {
        this.merchantLoyaltyUrl = merchantLoyaltyUrl;
    }

    public String getMerchantLogoUrl() {
        return merchantLogoUrl;
    }

    /**
     * Stores the argument with logoPath appended, e.g. "X" becomes
     * "X/assets/icons/loading-icon.png".
     */
    public void setMerchantLogoUrl(String merchantLogoUrl) {
        // small devices use a smaller icon
        if (Build.MODEL.toLowerCase(Locale.ROOT).contains("mini"))
            logoPath = "/assets/icons/android-icon-48x48.png";
        // logoPath is static, so once switched to the small icon, every later call in the process
        // uses it too.
        this.merchantLogoUrl = merchantLogoUrl + logoPath;
    }
}
