/*
 * Edits a user's gender, weight and height, with weight in kg or lb and height in cm or feet plus
 * inches. showUser fills the form from the presenter's user. Text watchers range-check each field
 * and keep weightValid and heightValid, which set the save icon to level 2 when both hold and 1
 * otherwise. Switching a unit radio converts the text already typed. Saving writes the form back
 * into the same user in kg and cm, passes it to the presenter, posts it on the event bus and
 * closes; a FinishEvent also closes the screen.
 */
package chest.training.exercise.ui.health;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseMvpActivity;
import chest.training.exercise.base.MvpContract;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.bus.model.FinishEvent;
import chest.training.exercise.data.model.FitnessUser;
import chest.training.exercise.ui.health.contract.ProfileContract;
import chest.training.exercise.ui.health.presenter.ProfileHealthPresenter;
import chest.training.exercise.ui.health.util.UnitConverter;
import chest.training.exercise.ui.health.widget.SimpleTextWatcher;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class BIMActivity extends BaseMvpActivity
    implements RadioGroup.OnCheckedChangeListener, ProfileContract.ProfileView {
  /**
   * Set only by the text watchers and false at start, so save stays off until both weight and
   * height have been validated.
   */
  private boolean heightValid;
  /**
   * Units: 0 means kg or cm, 1 means lb or feet-and-inches, matching the radio checks in showUser.
   */
  private int weightUnit;
  private int heightUnit;
  /**
   * Null until showUser runs; while it is null, onCheckedChanged ignores changes and
   * buildUserFromInput returns null.
   */
  private FitnessUser user;
  /**
   * 0 checks the female radio and 1 the male radio.
   */
  private int gender;

  private boolean weightValid;
  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.rb_male) RadioButton mMale;
  @BindView(R.id.rb_female) RadioButton mFemale;
  @BindView(R.id.et_weight) EditText mWeight;
  @BindView(R.id.rb_kg) RadioButton mKg;
  @BindView(R.id.rb_lb) RadioButton mLb;
  @BindView(R.id.rb_cm) RadioButton mCm;
  @BindView(R.id.et_cm_height) EditText mCmHeight;
  @BindView(R.id.tv_weight_error) TextView mWeightError;
  @BindView(R.id.et_in_height_fit) EditText mInHeightFit;
  @BindView(R.id.et_in_height_in) EditText mInHeightIn;
  @BindView(R.id.tv_height_error) TextView mHeightError;
  @BindView(R.id.iv_save) ImageView mSaveButton;
  @BindView(R.id.rb_in) RadioButton mIn;
  @BindView(R.id.rg_gender) RadioGroup mGroupGender;
  @BindView(R.id.rg_weight) RadioGroup mGroupWeight;
  @BindView(R.id.rg_height) RadioGroup mGroupHeight;
  @BindView(R.id.ll_in) LinearLayout mLLInHeightGroup;

  @Override protected void initView() {
    // The tags on the two inch-mode fields hold Boolean validity that the other field's watcher
    // reads. Inches start valid because they may be empty; feet start invalid.
    mInHeightFit.setTag(false);
    mInHeightIn.setTag(true);

    mGroupGender.setOnCheckedChangeListener(this);
    mGroupHeight.setOnCheckedChangeListener(this);
    mGroupWeight.setOnCheckedChangeListener(this);

    mWeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // Empty text or a lone "." cannot be parsed, so both count as errors before parseFloat is
        // reached.
        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.equals(editable.toString(), ".")) {
          float weight = Float.parseFloat(editable.toString());
          int checkedRadioButtonId = mGroupWeight.getCheckedRadioButtonId();
          // Kilograms must be 20 to 365 inclusive; any other checked id uses the lb bounds.
          if (checkedRadioButtonId == R.id.rb_kg) {
            if (weight < 20 || weight > 365) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          } else {
            if (weight < 44.09 || weight > 804.68) {
              mWeightError.setText(R.string.heath_data_data_error);
            } else {
              mWeightError.setText(null);
            }
          }
        } else {
          mWeightError.setText(R.string.heath_data_data_error);
        }
        // Validity is read back from the error label, so empty error text is what marks the field
        // valid.
        weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    mCmHeight.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.equals(editable.toString(), ".")) {
          float height = Float.parseFloat(editable.toString());
          // Centimetres must be 50 to 300 inclusive.
          if (height < 50 || height > 300) {
            mHeightError.setText(R.string.heath_data_data_error);
          } else {
            mHeightError.setText(null);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
        }
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString());
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    mInHeightFit.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // Feet must be 1 to 9. If the inch tag already says valid, feet alone decide heightValid;
        // otherwise the inch text is checked again here, so fixing the feet can clear an inch
        // error.
        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.equals(editable.toString(), ".")) {
          float fit = Float.parseFloat(editable.toString());
          if (!(fit >= 1 && fit <= 9)) {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightFit.setTag(false);
            heightValid = false;
          } else {
            if ((boolean) mInHeightIn.getTag()) {
              mHeightError.setText(null);
              heightValid = true;
            } else {
              String inStr = mInHeightIn.getText().toString();
              if (!TextUtils.isEmpty(inStr) && !TextUtils.equals(inStr, ".")) {
                float in = Float.parseFloat(inStr);
                if (in < 0 || in >= 12) {
                  mHeightError.setText(R.string.heath_data_data_error);
                  mInHeightIn.setTag(false);
                  heightValid = false;
                } else {
                  // An inch value for which UnitConverter.decimalPlaces returns more than 1 is
                  // rejected even when it is in range.
                  if (UnitConverter.decimalPlaces(inStr) > 1) {
                    mHeightError.setText(R.string.heath_data_data_error);
                    mInHeightIn.setTag(false);
                    heightValid = false;
                  } else {
                    mHeightError.setText(null);
                    mInHeightIn.setTag(true);
                    heightValid = true;
                  }
                }
              } else {
                // An empty inch field counts as 0 inches and is accepted once the feet are valid.
                mHeightError.setText(null);
                mInHeightIn.setTag(true);
                heightValid = true;
              }
            }
            mInHeightFit.setTag(true);
          }
        } else {
          mHeightError.setText(R.string.heath_data_data_error);
          mInHeightFit.setTag(false);
          heightValid = false;
        }
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    mInHeightIn.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!TextUtils.isEmpty(editable.toString()) && !TextUtils.equals(editable.toString(), ".")) {
          // Inches are checked only when the feet tag is true; with invalid feet the height stays
          // an error whatever the inches are.
          if ((boolean) mInHeightFit.getTag()) {
            float in = Float.parseFloat(editable.toString());
            if (in < 0 || in >= 12) {
              mHeightError.setText(R.string.heath_data_data_error);
              mInHeightIn.setTag(false);
            } else {
              if (UnitConverter.decimalPlaces(editable.toString()) > 1) {
                mHeightError.setText(R.string.heath_data_data_error);
                mInHeightIn.setTag(false);
              } else {
                mHeightError.setText(null);
                mInHeightIn.setTag(true);
              }
            }
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        } else {
          if ((boolean) mInHeightFit.getTag()) {
            mHeightError.setText(null);
            mInHeightIn.setTag(true);
          } else {
            mHeightError.setText(R.string.heath_data_data_error);
            mInHeightIn.setTag(false);
          }
        }
        // Both tags must also be true, so clearing the error text here cannot hide invalid feet.
        heightValid = TextUtils.isEmpty(mHeightError.getText().toString())
            && (boolean) mInHeightFit.getTag()
            && (boolean) mInHeightIn.getTag();
        mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
      }
    });

    mTitle.setText(R.string.health_date);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_bim;
  }

  @Subscribe public void onFinishReceive(FinishEvent event) {
    finish();
  }

  @Override public void showUser(final FitnessUser user) {
    gender = user.getGender();
    // A gender other than 0 or 1 leaves both radios unchecked.
    mFemale.setChecked(gender == 0);
    mMale.setChecked(gender == 1);

    weightUnit = user.getWeightUnit();
    mKg.setChecked(user.getWeightUnit() == 0);
    mLb.setChecked(user.getWeightUnit() == 1);
    // Weight is stored in kg. For unit 1 it goes through kgToLbs for display, and
    // buildUserFromInput applies lbsToKg on save. The two must stay inverses for a round trip.
    if (!TextUtils.isEmpty(user.getWeight())) {
      float weight = Float.parseFloat(user.getWeight());
      mWeight.setText(
          user.getWeightUnit() == 0 ? user.getWeight() : String.valueOf(UnitConverter.kgToLbs(weight)));
      mWeight.selectAll();
    }

    heightUnit = user.getHeightUnit();
    // Any heightUnit other than 0 is shown as feet and inches.
    if (heightUnit == 0) {
      mCm.setChecked(true);
      mCmHeight.setVisibility(View.VISIBLE);
      mLLInHeightGroup.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(user.getHeight())) {
        mCmHeight.setText(String.valueOf(user.getHeight()));
        mCmHeight.selectAll();
      }
    } else {

      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);

      // init height in inch.
      if (!TextUtils.isEmpty(user.getHeight())) {
        // Height is stored in cm. The inch total is rounded half-up to one decimal, then feet are
        // the truncated quotient. Example: 70.46 in gives 5 ft and 10.5 in, 71.97 in 6 ft 0.0 in.
        float inches =
            Math.round(UnitConverter.toInches(Float.parseFloat(user.getHeight())) * 10) / 10f;
        int fit = (int) (inches / 12);
        mInHeightFit.setText(String.valueOf(fit));
        // The tags are forced true after setText, which overrides anything a watcher set while the
        // text changed.
        mInHeightFit.setTag(true);
        mInHeightFit.selectAll();
        double in = new BigDecimal(inches % 12).setScale(1, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
        mInHeightIn.setText(String.valueOf(in));
        mInHeightIn.selectAll();
        mInHeightIn.setTag(true);
      }
      mCmHeight.setVisibility(View.GONE);
      mLLInHeightGroup.setVisibility(View.VISIBLE);
      mIn.setChecked(true);
    }

    this.user = user;
  }

  @OnClick({R.id.iv_save, R.id.iv_arrow}) void back(View view) {
    switch (view.getId()) {

      // The arrow closes without saving anything.
      case R.id.iv_arrow:
        finish();
        break;

      case R.id.iv_save:
        // buildUserFromInput writes into this.user and returns that same object, so the presenter
        // and the bus receive the activity's instance. It runs only after the validity flags hold,
        // since it parses the fields ("." would throw).
        if (weightValid && heightValid && isUserComplete(buildUserFromInput())) {
          FitnessUser us = buildUserFromInput();
          ((ProfileContract.ProfilePresenter) presenter).saveUser(us);
          EventBus.post(us);
          finish();
        }
        break;
    }
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override protected MvpContract.Presenter createPresenter() {
    return new ProfileHealthPresenter();
  }

  /**
   * Converts the value in the field being hidden into the unit being shown, so switching units
   * keeps the height. It only rewrites text, and the field watchers then check it again.
   */
  private void updateHeightInputs(int unit) {
    mCmHeight.setVisibility(unit == 0 ? View.VISIBLE : View.GONE);
    if (unit == 1) {
      String cmHeightStr = mCmHeight.getText().toString();

      mLLInHeightGroup.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(cmHeightStr) || TextUtils.equals(cmHeightStr, ".")) {
        mInHeightFit.setText(null);
        mInHeightIn.setText(null);
      } else {
        // Same rounding as showUser: an inch total of 68.9 shows 5 ft and 8.9 in.
        float inches = Math.round(UnitConverter.toInches(Float.parseFloat(cmHeightStr)) * 10) / 10f;
        int fit = (int) (inches / 12);
        mInHeightFit.setText(String.valueOf(fit));
        double in =
            new BigDecimal(inches % 12).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mInHeightIn.setText(String.valueOf(in));
      }
    } else {

      mLLInHeightGroup.setVisibility(View.GONE);
      float inches = 0;
      String inchesStr = mInHeightIn.getText().toString();
      if (!TextUtils.isEmpty(inchesStr) && !TextUtils.equals(inchesStr, ".")) {
        inches = Float.parseFloat(inchesStr);
      }

      float fit = 0;
      String fitStr = mInHeightFit.getText().toString();
      if (!TextUtils.isEmpty(fitStr) && !TextUtils.equals(fitStr, ".")) {
        fit = Float.parseFloat(fitStr);
      }
      // Empty feet or inch fields, or a lone ".", count as 0. Example: 5 ft 10 in passes 70 inches
      // to toCm.
      float cm = UnitConverter.toCm(inches + fit * 12);
      // Setting this text fires the cm watcher, which checks the converted value against 50 to
      // 300.
      mCmHeight.setText(String.valueOf(cm));
    }
  }

  /**
   * A null user, which is what buildUserFromInput returns before showUser, counts as incomplete.
   */
  private static boolean isUserComplete(FitnessUser user) {
    return user != null && !TextUtils.isEmpty(user.getWeight()) && !TextUtils.isEmpty(
        user.getHeight());
  }

  /**
   * Converts the form back to stored units, with height in cm through toCm and weight in kg
   * through lbsToKg. Empty fields become 0, and the current units and gender are written too.
   */
  private FitnessUser buildUserFromInput() {
    if (this.user == null) return null;

    user.setHeightUnit(heightUnit);
    if (heightUnit == 0) {
      String cmStr = mCmHeight.getText().toString();
      float cm = 0.0F;
      if (!TextUtils.isEmpty(cmStr)) {
        cm = Float.valueOf(cmStr);
      }
      user.setHeight(String.valueOf(cm));
    } else {
      String inchesStr = mInHeightIn.getText().toString();
      String fitStr = mInHeightFit.getText().toString();
      float fitInches = 0;
      if (!TextUtils.isEmpty(fitStr)) {
        fitInches = Float.valueOf(fitStr) * 12;
      }
      float inches = 0;
      if (!TextUtils.isEmpty(inchesStr) && !TextUtils.equals(inchesStr, ".")) {
        inches = Float.valueOf(inchesStr);
      }
      // Example: 6 ft and 0.5 in give fitInches 72, so toCm receives 72.5.
      user.setHeight(String.valueOf(UnitConverter.toCm(inches + fitInches)));
    }

    user.setWeightUnit(weightUnit);
    if (weightUnit == 0) {
      String weightStr = mWeight.getText().toString();
      float weight = 0;
      if (!TextUtils.isEmpty(weightStr)) {
        weight = Float.valueOf(weightStr);
      }
      // A kg weight is stored as typed but passed through float, so "70" is saved as "70.0".
      user.setWeight(String.valueOf(weight));
    } else {
      String weightStr = mWeight.getText().toString();
      float weight = 0.0F;
      if (!TextUtils.isEmpty(weightStr)) {
        weight = Float.valueOf(weightStr);
      }
      user.setWeight(String.valueOf(UnitConverter.lbsToKg(weight)));
    }

    user.setGender(gender);
    return user;
  }

  /**
   * Gender changes refresh the save icon by rebuilding the user; because of the && order, the
   * fields are parsed only when both flags hold.
   */
  @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    if(user == null) return;

    switch (checkedId) {
      case R.id.rb_female:
        gender = 0;
        mSaveButton.setImageLevel(
            weightValid && heightValid && isUserComplete(buildUserFromInput()) ? 2 : 1);
        break;
      case R.id.rb_male:
        gender = 1;
        mSaveButton.setImageLevel(
            weightValid && heightValid && isUserComplete(buildUserFromInput()) ? 2 : 1);
        break;
      case R.id.rb_kg:

        weightUnit = 0;
        // The text is still in pounds here, since only the radio has changed. Rewriting it fires
        // the weight watcher, which now checks the value against the kg range.
        String lbStr = mWeight.getText().toString();
        if (TextUtils.isEmpty(lbStr) || TextUtils.equals(lbStr, ".")) {
          mWeight.setText(null);
        } else {
          float kg = UnitConverter.lbsToKg(Float.parseFloat(lbStr));
          mWeight.setText(String.valueOf(kg));
        }
        mWeight.setHint(R.string.weight_hint_kg);
        break;
      case R.id.rb_lb:

        weightUnit = 1;
        String kgStr = mWeight.getText().toString();
        if (TextUtils.isEmpty(kgStr) || TextUtils.equals(kgStr, ".")) {
          mWeight.setText(null);
        } else {
          float lbs = UnitConverter.kgToLbs(Float.parseFloat(kgStr));
          mWeight.setText(String.valueOf(lbs));
        }
        mWeight.setHint(R.string.weight_hint_lb);
        break;

      case R.id.rb_cm:

        // Height unit changes go through updateHeightInputs, which converts the typed value to the
        // new unit.
        heightUnit = 0;
        updateHeightInputs(heightUnit);
        break;

      case R.id.rb_in:

        heightUnit = 1;
        updateHeightInputs(heightUnit);
        break;
    }
  }
}
