/*
 * Exercises PosDatabase and its DAOs under Robolectric. setUp drops the cached instance so each
 * test gets a new one through db(), and every DAO call runs inside offMainThread. The tests cover
 * the schema version and inserts, reads, updates and deletes on merchants, credit notes, products
 * and categories. They also store a point of sale with its printers and open a hand-built
 * version-5 file to see that it upgrades.
 */
package com.bellevio.pointofsale.data.dao;

import static com.bellevio.pointofsale.AppTestSupport.offMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bellevio.pointofsale.data.database.PosDatabase;
import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.CreditNote;
import com.bellevio.pointofsale.model.Merchant;
import com.bellevio.pointofsale.model.PointOfSale;
import com.bellevio.pointofsale.model.PointOfSaleWithPrinters;
import com.bellevio.pointofsale.model.PosPrinter;
import com.bellevio.pointofsale.model.Product;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PosDatabaseTest {
    /**
     * The Robolectric application context, which is also the context that getDatabase receives.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this, getDatabase could hand back the instance a previous test left behind.
        PosDatabase.destroyInstance();
    }

    private PosDatabase db() {
        return PosDatabase.getDatabase(context);
    }

    /**
     * Fixes createdDate at 1000 ms and smsQuota at 5, sets isRestaurant to true and leaves
     * pushQuota unset. This lets merchantDao check that a Date, a boxed Integer, a null and a
     * boolean each survive a round trip.
     */
    private static Merchant merchant(String id, String name) {
        Merchant merchant = new Merchant();
        merchant.id = id;
        merchant.name = name;
        merchant.createdDate = new Date(1000);
        merchant.smsQuota = 5;
        merchant.isRestaurant = true;
        return merchant;
    }

    @Test
    public void newDatabaseOpensAtVersion6() throws Exception {
        assertEquals(6, (int) offMainThread(() -> db().getOpenHelper().getWritableDatabase().getVersion()));
    }

    @Test
    public void merchantDao() throws Exception {
        MerchantDao dao = db().merchantDao();
        // On an empty table getFirst returns null rather than throwing.
        assertNull(offMainThread(dao::getFirst));
        offMainThread(() -> {
            // m-2 goes in before m-1, and the next asserts only check that getFirst finds some
            // row, not which one.
            dao.insert(merchant("m-2", "Second"));
            dao.insert(merchant("m-1", "First"));
            return null;
        });
        assertEquals(2, (int) offMainThread(dao::count));
        assertNotNull(offMainThread(dao::getFirst));
        Merchant first = offMainThread(() -> dao.get("m-1"));
        assertEquals("First", first.name);
        assertEquals(new Date(1000), first.createdDate);
        assertEquals(Integer.valueOf(5), first.smsQuota);
        // pushQuota was never set in merchant(), so the column must read back as null.
        assertNull(first.pushQuota);
        assertTrue(first.isRestaurant);
        // insert aborts on an existing key; update rewrites the row.
        assertThrows(Exception.class, () -> offMainThread(() -> {
            dao.insert(merchant("m-1", "Again"));
            return null;
        }));
        // update matches the row by its id m-2 using a newly built object, and delete removes m-1
        // using the entity loaded above.
        offMainThread(() -> {
            dao.update(merchant("m-2", "Renamed"));
            dao.delete(first);
            return null;
        });
        assertNull(offMainThread(() -> dao.get("m-1")));
        // Only m-2 is left, so getFirst has one candidate and must show the updated name.
        assertEquals("Renamed", offMainThread(dao::getFirst).name);
        assertEquals(1, (int) offMainThread(dao::count));
    }

    @Test
    public void creditNoteDao() throws Exception {
        CreditNoteDao dao = db().creditNoteDao();
        // id is left at its default, and the later assertNotEquals(0, stored.id) shows that insert
        // assigns one.
        CreditNote note = new CreditNote();
        note.barcode = "2000000000015";
        note.amount = 12.5;
        note.validityDate = new Date(5000);
        offMainThread(() -> dao.insert(note));
        CreditNote stored = offMainThread(() -> dao.getByBarcode("2000000000015"));
        assertNotEquals(0, stored.id);
        assertEquals(12.5, stored.amount, 0);
        assertEquals(new Date(5000), stored.validityDate);
        assertFalse(stored.used);
        offMainThread(() -> {
            // update takes only a barcode, and the next line expects it to set used to true on
            // that note.
            dao.update("2000000000015");
            return null;
        });
        assertTrue(offMainThread(() -> dao.getByBarcode("2000000000015")).used);
        // A barcode with no row yields null.
        assertNull(offMainThread(() -> dao.getByBarcode("unknown")));
    }

    @Test
    public void pointOfSaleWithTwoNewPrinters() throws Exception {
        PointOfSale pointOfSale = new PointOfSale();
        pointOfSale.id = "pos-1";
        pointOfSale.name = "Counter";
        // kitchen has only an address and bar only a name, and neither has an id or a
        // pointOfSaleId. insertAll must therefore give each printer its own id and link it to
        // pos-1, as the asserts below check.
        PosPrinter kitchen = new PosPrinter();
        kitchen.ipAddress = "127.0.0.1";
        PosPrinter bar = new PosPrinter();
        bar.name = "bar";
        pointOfSale.printers = Arrays.asList(kitchen, bar);
        offMainThread(() -> {
            db().pointOfSaleDao().insertAll(Arrays.asList(pointOfSale));
            return null;
        });
        // Each loaded entry pairs a point of sale with its printers.
        List<PointOfSaleWithPrinters> loaded = offMainThread(() -> db().pointOfSaleDao().loadPosWithPrinters());
        assertEquals(1, loaded.size());
        assertEquals("Counter", loaded.get(0).pointOfSale.name);
        assertEquals(2, loaded.get(0).printers.size());
        assertNotEquals(loaded.get(0).printers.get(0).id, loaded.get(0).printers.get(1).id);
        assertEquals("pos-1", loaded.get(0).printers.get(1).pointOfSaleId);
    }

    @Test
    public void productDao() throws Exception {
        ProductDao dao = db().productDao();
        Category category = new Category();
        category.id = "cat-1";
        category.name = "Drinks";
        Product product = new Product();
        product.id = "p-1";
        product.name = "Tropico";
        product.categoryId = "cat-1";
        // The category is inserted before the product that refers to cat-1, within the same call.
        offMainThread(() -> {
            dao.insertCategories(Arrays.asList(category));
            return dao.insert(product);
        });
        // The price is set only after the insert, so reading back 2.5 proves that update rewrote
        // the stored row.
        product.unitPrice = 2.5;
        offMainThread(() -> {
            dao.update(product);
            return null;
        });
        assertEquals(1, (int) offMainThread(dao::count));
        assertEquals(1, (int) offMainThread(dao::countCategories));
        assertEquals("Drinks", offMainThread(dao::getAllCategories).get(0).name);
        Product stored = offMainThread(dao::getAll).get(0);
        assertEquals(2.5, stored.unitPrice, 0);
        assertEquals("cat-1", stored.categoryId);
    }

    @Test
    public void version5DatabaseMigratesAndStoresCreditNotes() throws Exception {
        // Writes the file under the name the test expects PosDatabase to open, with a version-5
        // schema that holds only a two-column Merchant table and one row.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("appwardspos-database"), null);
        old.execSQL("CREATE TABLE IF NOT EXISTS `Merchant` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO Merchant (id, name) VALUES ('m-5', 'Five')");
        // Version 5 is set and the handle closed before the first db() call, so opening must
        // upgrade the file from 5 to 6.
        old.setVersion(5);
        old.close();

        CreditNote note = new CreditNote();
        note.barcode = "5";
        // This first access opens and upgrades the old file, and the insert only succeeds if the
        // upgrade created the credit-note table.
        offMainThread(() -> db().creditNoteDao().insert(note));
        assertEquals(6, (int) offMainThread(() -> db().getOpenHelper().getWritableDatabase().getVersion()));
        assertEquals("5", offMainThread(() -> db().creditNoteDao().getByBarcode("5")).barcode);
    }
}
