/*
 * Room type converters that turn a Date into its epoch-millisecond Long and back, passing null
 * through both ways.
 */
package com.bellevio.pointofsale.data;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
