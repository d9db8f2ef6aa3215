/*
 * Manages reminder-class rows in the fitness database. updateReminder changes a row only if its id
 * is found. getEarliestTime sorts every reminder by hour, then minute, and returns the first as
 * {hour, minute}, or null when none exist. isReminderPending and formatEarliestTime both build on
 * that result: the first compares it with the current clock time, the second renders it as a
 * 12-hour string. Course names come from a string-array resource by index.
 */
package chest.training.exercise.data.database;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.local.gen.ReminderClassDao;
import chest.training.exercise.data.model.ReminderClass;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ReminderClassRepo {

    public static ReminderClassDao dao() {
        return ChestApplication.getInstance().getFitnessDb().reminderClassDao;
    }

    public static ReminderClass findById(long id) {
        return dao().queryBuilder()
                .where(ReminderClassDao.Properties.Id.eq(id)).build().unique();
    }

    /**
     * Any lookup failure, such as an index outside the array, is swallowed and gives "".
     */
    public static String getCourseName(int index){
        String result = "";
        try {
            result = ChestApplication.getInstance().getResources().getStringArray(R.array.butt_course_name)[index];
        }catch (Exception e){

        }
        return result;
    }

    /**
     * If the id has no row, nothing is written and no error is raised.
     */
    public static void updateReminder(long id,int hour,int minute,boolean
            isChecked,int courseId){
        ReminderClass reminderClass = findById(id);
        if(reminderClass != null){
            reminderClass.setHour(hour);
            reminderClass.setIsChecked(isChecked);
            reminderClass.setMinute(minute);
            reminderClass.setCourseId(courseId);

            dao().update(reminderClass);
        }
    }

    public static List<ReminderClass> loadAll() {
        return dao()
                .queryBuilder()
                .build().list();
    }

    /**
     * Covers all rows, checked or not, since loadAll applies no filter.
     */
    public static int[] getEarliestTime(){
        List<ReminderClass> reminderClasses = loadAll();
        // Orders ascending by hour, then minute: 7:30 against 7:45 gives -1, 9:00 against 7:59
        // gives 1, and equal times give 0.
        Collections.sort(reminderClasses, new Comparator<ReminderClass>() {
            @Override
            public int compare(ReminderClass o1, ReminderClass o2) {
                int hour1 = o1.getHour();
                int minute1 = o1.getMinute();
                int hour2 = o2.getHour();
                int minute2 = o2.getMinute();

                if(hour1 <= hour2) {
                    if(hour1 == hour2) {
                        if (minute1 > minute2) {
                            return 1;
                        }
                        return minute1 == minute2 ? 0 : -1;
                    }else {
                        return -1;
                    }
                }

                return 1;
            }
        });

        // Stays null when there are no reminders, which both callers test for.
        int[]times = null;

        if((reminderClasses.size() > 0)){
                ReminderClass reminderClass = reminderClasses.get(0);
                int hour = reminderClass.getHour();
                int minute = reminderClass.getMinute();
                times = new int[2];
                times[0] = hour;
                times[1] = minute;
        }
        return times;
    }

    /**
     * True only when the earliest time is still ahead today. With an earliest time of 08:30, a
     * clock at 08:29 gives true, and 08:30 or later gives false. No reminders gives false.
     */
    public static boolean isReminderPending(){
        boolean isReminderPending = true;
        int[] times = getEarliestTime();
        Calendar calendar = Calendar.getInstance();
        if(times != null && times.length == 2){
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            if(hourOfDay > times[0] || (hourOfDay == times[0] && calendar.get(Calendar.MINUTE) >= times[1])){
                isReminderPending = false;
            }
        }else{
            isReminderPending = false;
        }
        return isReminderPending;
    }

    /**
     * Returns null when no reminders exist.
     */
    public static String formatEarliestTime(){
        int[] times = getEarliestTime();
        String result = null;
        if(times == null){
            return result;
        }
        // Only hours above 12 are reduced. 15 becomes 3, 12 stays 12, and 0 stays 0, which pads to
        // "00".
        String hour = String.valueOf(times[0] > 12? times[0] - 12 : times[0]);
        String minute = String.valueOf(times[1]);

        if(hour.length() == 1){
            hour = "0" + hour;
        }
        if(minute.length() == 1){
            minute = "0" + minute;
        }
        // Examples: 15:05 gives "03:05PM", 12:00 gives "12:00PM", 0:07 gives "00:07AM".
        String amPm = times[0] < 12 ? "AM" : "PM";
        result = hour +":"+minute+amPm;
        return result;
    }

}
