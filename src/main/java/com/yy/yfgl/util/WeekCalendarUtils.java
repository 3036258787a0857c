/*
 * Builds a Monday-to-Sunday week of table cells for room booking. buildWeekDates steps back from a
 * timestamp to the start of its week and creates one RoomWeekDateInfo per day, with morning and
 * afternoon booking states drawn at random. toWeekCells then turns those seven entries into table
 * rows.
 */
package com.yy.yfgl.util;

import androidx.core.content.ContextCompat;

import com.kidsdynamic.commonlib.utils.DateUtils;
import com.yy.yfgl.R;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.presenter.bean.RoomWeekDateInfo;
import com.yy.yfgl.presenter.bean.table.Cell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class WeekCalendarUtils {

    public static ArrayList<RoomWeekDateInfo> buildWeekDates(long timestamp) {

        ArrayList<RoomWeekDateInfo> weekDateInfos = new ArrayList<>(7);

        // The German locale fixes Monday as the first day of the week, whatever the device's
        // locale is.
        Calendar calendar = Calendar.getInstance(Locale.GERMANY);
        calendar.setTimeInMillis(timestamp);
        int firstDayWeek = calendar.getFirstDayOfWeek();
        // For example, a Thursday timestamp steps back three days; the time of day is kept.
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayWeek) {
            calendar.add(Calendar.DATE, -1);
        }
        for (int i = 0; i < 7; i++) {
            RoomWeekDateInfo info = new RoomWeekDateInfo();
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // The names are indexed by Calendar's DAY_OF_WEEK value, where Sunday is 1. Both cells
            // use the day's millisecond timestamp as their id.
            info.setWeekDataStr(new Cell(String.valueOf(calendar.getTimeInMillis()), DateUtils.WEEK_DAY_NAMES[dayWeek]));
            int dayMonth = calendar.get(Calendar.DAY_OF_MONTH);
            info.setMonthDataStr(new Cell(String.valueOf(calendar.getTimeInMillis()), dayMonth));
            Random random = new Random();
            int val = random.nextInt();
            // An even value, negatives included, marks the morning booked with state 1 and the
            // booking colour, and the afternoon free. An odd value leaves the morning free and
            // labels the afternoon booked, without setting a state or colour.
            if (val % 2 == 0) {
                Cell am = new Cell(String.valueOf(val), "已预订");
                am.setState(1);
                am.setBackgroundColor(ContextCompat.getColor(ZApplication.getAppContext(), R.color.color_room_booking_already));
                info.setAmDataStr(am);
                info.setPmDataStr(new Cell(String.valueOf(val), "未预订"));
            } else {
                info.setAmDataStr(new Cell(String.valueOf(val), "未预订"));
                info.setPmDataStr(new Cell(String.valueOf(val), "已预订"));
            }
            weekDateInfos.add(info);
            calendar.add(Calendar.DATE, +1);
        }
        return weekDateInfos;
    }

    public static List<List<Cell>> toWeekCells(List<RoomWeekDateInfo> weekDateInfos) {
        List<List<Cell>> cells = new ArrayList<>();

        // Needs at least seven entries; row i comes from entry i.
        for (int i = 0; i < 7; i++) {
            cells.add(weekDateInfos.get(i).toCells(i));
        }

        return cells;
    }

}
