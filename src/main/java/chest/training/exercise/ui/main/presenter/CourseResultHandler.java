package chest.training.exercise.ui.main.presenter;

import io.reactivex.functions.Consumer;

import chest.training.exercise.net.model.UpdateModel;

/**
 * Applies the update config loaded by loadUpdateConfig. The presenter and rateEnabled are fixed at
 * creation.
 */
final class CourseResultHandler implements Consumer {
   private final MainPresenter presenter;
   private final boolean rateEnabled;

   CourseResultHandler(MainPresenter presenter, boolean rateEnabled) {
      this.presenter = presenter;
      this.rateEnabled = rateEnabled;
   }

   @Override
   public final void accept(Object result) {
      UpdateModel updateModel = (UpdateModel)result;
      boolean forceUpdate;
      // Only a forceVersion above 6 takes the showForceUpdate path. Exactly 6 falls through to the normal
      // path.
      if(6 < Integer.valueOf(updateModel.forceVersion).intValue()) {
         forceUpdate = true;
      } else {
         forceUpdate = false;
      }

      if(forceUpdate) {
         presenter.getView().showForceUpdate(updateModel);
      } else {
         presenter.getView().setAboutUsDotVisible(updateModel.isVersionAboveSix());
         presenter.getView().setMenuDotVisible(updateModel.isVersionAboveSix());
         boolean showDialog;
         // Shows at most three times: counts 0, 1 and 2 pass.
         if(rateEnabled && updateModel.showDialog && updateModel.countDialog < 3) {
            showDialog = true;
         } else {
            showDialog = false;
         }

         if(showDialog) {
            // Incremented before saveConfig, so the saved value includes this showing.
            ++updateModel.countDialog;
            presenter.model.saveConfig(updateModel);
            presenter.getView().showOptionalUpdate(updateModel);
         }
      }

   }
}
