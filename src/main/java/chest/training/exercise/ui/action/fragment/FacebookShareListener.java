package chest.training.exercise.ui.action.fragment;

import android.view.View;
import android.widget.Toast;

import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.ShareImageStore;
import chest.training.exercise.util.ShareLauncher;

/**
 * Saves the share image, then opens the Facebook app if it is installed. Otherwise it shows an
 * error toast.
 */
final class FacebookShareListener implements View.OnClickListener {
  private final ExerciseCompleteFragment fragment;

  FacebookShareListener(ExerciseCompleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The image file is written before the install check, so it is saved even when sharing fails.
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
