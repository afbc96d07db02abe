/*
 * Declares the Room database for the point-of-sale app. The entity list fixes which tables exist,
 * Room's generated subclass implements the four abstract DAO getters, and getDatabase lazily
 * builds one shared instance. Callers reach any DAO through getDatabase; destroyInstance only
 * clears the cached reference. Every entity's Date fields are stored through the DateConverter
 * registered here. A schema change needs the version raised and a matching Migration added to the
 * builder.
 */
package com.bellevio.pointofsale.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellevio.pointofsale.data.DateConverter;
import com.bellevio.pointofsale.data.dao.CreditNoteDao;
import com.bellevio.pointofsale.data.dao.MerchantDao;
import com.bellevio.pointofsale.data.dao.PointOfSaleDao;
import com.bellevio.pointofsale.data.dao.ProductDao;
import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.ComboStep;
import com.bellevio.pointofsale.model.ComboStepProduct;
import com.bellevio.pointofsale.model.CreditNote;
import com.bellevio.pointofsale.model.Merchant;
import com.bellevio.pointofsale.model.Order;
import com.bellevio.pointofsale.model.OrderLine;
import com.bellevio.pointofsale.model.OrderReceipt;
import com.bellevio.pointofsale.model.OrderReceiptCounter;
import com.bellevio.pointofsale.model.Payment;
import com.bellevio.pointofsale.model.PaymentMethod;
import com.bellevio.pointofsale.model.PointOfSale;
import com.bellevio.pointofsale.model.PointOfSalePaymentMethod;
import com.bellevio.pointofsale.model.PointOfSaleProduct;
import com.bellevio.pointofsale.model.PointOfSaleReceiptTemplate;
import com.bellevio.pointofsale.model.PosCashControl;
import com.bellevio.pointofsale.model.PosPrinter;
import com.bellevio.pointofsale.model.PosSession;
import com.bellevio.pointofsale.model.Product;
import com.bellevio.pointofsale.model.ProductOrderVariant;
import com.bellevio.pointofsale.model.ProductVariant;
import com.bellevio.pointofsale.model.ProductVariantValue;
import com.bellevio.pointofsale.model.ReceiptTemplate;
import com.bellevio.pointofsale.model.Tax;
import com.bellevio.pointofsale.model.User;
import com.bellevio.pointofsale.model.UserPointOfSale;
import com.bellevio.pointofsale.model.Variant;
import com.bellevio.pointofsale.model.VariantValue;

/**
 * Adding or altering any entity requires raising version. With exportSchema false no schema JSON
 * is written, so the migration SQL below is the only record of the change from 5 to 6.
 */
@Database(entities = {User.class, Merchant.class, PointOfSale.class, PointOfSaleProduct.class, PointOfSalePaymentMethod.class, PointOfSaleReceiptTemplate.class,
        UserPointOfSale.class, PaymentMethod.class, Order.class, Payment.class, OrderLine.class, OrderReceipt.class, Category.class, ReceiptTemplate.class,
        Product.class, Tax.class, OrderReceiptCounter.class, ProductVariant.class, ProductVariantValue.class, Variant.class, VariantValue.class,
        ComboStep.class, ComboStepProduct.class, PosPrinter.class, ProductOrderVariant.class,
        PosSession.class, CreditNote.class, PosCashControl.class}, version = 6, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class PosDatabase extends RoomDatabase {
        public abstract MerchantDao merchantDao();

        public abstract PointOfSaleDao pointOfSaleDao();

        public abstract ProductDao productDao();

        public abstract CreditNoteDao creditNoteDao();

        // Guarded by the class lock in getDatabase; null until the first call and again after
        // destroyInstance.
        private static PosDatabase instance;
        // Only a path from 5 to 6 is registered, so Room fails to open an installed database at
        // any other older version. Room checks the resulting table against the CreditNote entity,
        // so the column names, types, nullability and defaults in this SQL must stay in step with
        // that class.
        static final Migration MIGRATION_5_6 = new Migration(5, 6) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                        // Create the new table
                        database.execSQL(
                                "CREATE TABLE IF NOT EXISTS `CreditNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `used` INTEGER NOT NULL DEFAULT 0, `amount` REAL DEFAULT 0, `orderId` INTEGER NOT NULL DEFAULT 0, `validityDate` INTEGER)");
                }
        };
        // synchronized keeps two threads from each building a database on first use. The
        // application context is kept so the singleton does not hold an Activity alive. Later
        // calls return the cached instance whatever context is passed.
        public static synchronized PosDatabase getDatabase(Context context) {
                if (instance == null) {
                        instance = Room.databaseBuilder(context.getApplicationContext(), PosDatabase.class, "appwardspos-database").addMigrations(MIGRATION_5_6).build();
                }
                return instance;
        }

        // After this, the next getDatabase call builds a new instance.
        public static void destroyInstance() {
                instance = null;
        }
}
