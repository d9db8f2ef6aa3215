package chest.training.exercise.ui.action.fragment;

import android.view.View;
import android.widget.Toast;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.ShareImageStore;
import chest.training.exercise.util.ShareLauncher;

/**
 * Opens the Facebook app with the saved share image if it is installed. Otherwise it shows an
 * error toast.
 */
final class FacebookShareListener implements View.OnClickListener {
  private final ExerciseCompleteFragment fragment;

  FacebookShareListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The image is only read here; ExerciseCompleteFragment saved it with ShareImageStore.save.
    String absolutePath = ShareImageStore.getShareImage(fragment.getActivity())
        .getAbsolutePath();
    String content = ChestApplication.getInstance().getString(R.string.share_content);
    if (AppInfo.isInstalled("com.facebook.katana")) {
      ShareLauncher
          .launchShare(fragment.getActivity(), "com.facebook.katana",
              absolutePath, content);
    } else {
      Toast.makeText(fragment.getContext(), R.string.presenter_facebook_share_error, Toast.LENGTH_SHORT)
          .show();
    }

    // The dialog is dismissed in both branches. The null check covers a click when no dialog is
    // set.
    if (fragment.shareDialog != null) {
      fragment.shareDialog.dismiss();
    }
  }
}
