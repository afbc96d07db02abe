/*
 * Room DAO that stores points of sale together with their printers and reads them back as
 * PointOfSaleWithPrinters. The public methods wrap the abstract REPLACE inserts:
 * insertPrintersForPos links printers to their parent before writing them, and insertAll calls it
 * for each point of sale.
 */
package com.bellevio.pointofsale.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.bellevio.pointofsale.model.PointOfSale;
import com.bellevio.pointofsale.model.PointOfSaleWithPrinters;
import com.bellevio.pointofsale.model.PosPrinter;

import java.util.List;

@Dao
public abstract class PointOfSaleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPointOfSale(PointOfSale pointOfSale);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertAllPrinters(List<PosPrinter> posPrinter);

    @Transaction
    public void insertPrintersForPos(PointOfSale pointOfSale, List<PosPrinter> posPrinters) {
        for (PosPrinter posPrinter : posPrinters) {
            // Overwrites pointOfSaleId on every printer in the list, changing the caller's
            // objects, then writes them all in one REPLACE batch.
            posPrinter.pointOfSaleId = pointOfSale.id;
        }
        _insertAllPrinters(posPrinters);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertAll(List<PointOfSale> pointOfSales);

    /**
     * Points of sale are written before the printers that reference them, all in one transaction,
     * so either every row lands or none; a null printers list is skipped.
     */
    @Transaction
    public void insertAll(List<PointOfSale> pointOfSales) {
        _insertAll(pointOfSales);
        for (PointOfSale pointOfSale : pointOfSales) {
            if (pointOfSale.printers != null) {
                insertPrintersForPos(pointOfSale, pointOfSale.printers);
            }
        }
    }

    @Transaction
    @Query("SELECT * FROM pointofsale")
    abstract List<PointOfSaleWithPrinters> loadPosWithPrinters();
}
