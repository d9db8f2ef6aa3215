/*
 * Declares the MVP interfaces for editing one reminder and its detail rows. The presenter mirrors
 * the model's five operations, except that loadDetails returns nothing on the presenter. Its
 * results go to the view through showDetails, while the model's loadDetails returns the list.
 * insertReminder returns a long, the same type that loadDetails takes.
 */
package chest.training.exercise.ui.setting.contract;

import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.model.ReminderClass;
import chest.training.exercise.data.model.ReminderDetail;

import java.util.List;

public interface ReminderDetailContracts {

    interface ReminderDetailModel extends MvpContract.Model {

        long insertReminder(ReminderClass reminder);

        List<ReminderDetail> loadDetails(long id);

        void saveReminder(ReminderClass reminder);

        void saveDetails(List<ReminderDetail> details);

        void deleteDetails(List<ReminderDetail> details);

    }

    interface ReminderDetailView extends MvpContract.BaseView{

        void showDetails(List<ReminderDetail> details);

    }

    interface ReminderDetailPresenter extends MvpContract.Presenter<ReminderDetailView>{

        long insertReminder(ReminderClass reminder);

        void loadDetails(long id);

        void saveReminder(ReminderClass reminder);

        void saveDetails(List<ReminderDetail> details);

        void deleteDetails(List<ReminderDetail> details);

    }

}
