/*
 * Pushes ErrorViewModel state into the error layout: the image's background drawable, the root
 * ConstraintLayout's visibility and click handler, and the text. Setters and observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them under the lock, reads just the view model parts whose bits are set,
 * moves listeners to the current observables, and writes to the views. Bit 3 (0x8) marks a new
 * view model, bit 4 (0x10) a full invalidate, and bits 0 to 2 the image, visibility and text
 * observables.
 */
package cn.alvoza.mvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.alvoza.mvvm.BR;
import cn.alvoza.mvvm.viewmodels.ErrorViewModel;

public class LayoutErrorViewBindingImpl extends LayoutErrorViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts and no id-only views, mapBindings finds all three views by their
    // binding tags, which the constructor then clears.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of views mapBindings gathers: index 0 the root, 1 the image, 2 the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutErrorViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // This 3 is the local field count, one listener slot per observable, matching onFieldChange
    // cases 0 to 2.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivErrorImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNoDataText.setTag(null);
    // Stores this binding on the root so a later bind call on the same view can find it.
    setRootTag(root);
    // Starts with every view dirty so the first pass writes all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 lies inside every mask used in executeBindings (0x19,
        // 0x18, 0x1a, 0x1c), so this single bit makes every branch run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id so the caller knows the variable does not belong to this
    // layout.
    if (BR.errorVM == variableId) {
      setErrorVM((ErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorVM(@Nullable ErrorViewModel ErrorVM) {
    this.mErrorVM = ErrorVM;
    synchronized(this) {
      // 0x8 also lies in all four masks, so a new view model refreshes every view and re-registers
      // all three observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.errorVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 image, 1 visibility, 2 text; unknown
    // slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorVMIvErrorImg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 1 :
        return onChangeErrorVMIsVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeErrorVMTvErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorVMIvErrorImg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ErrorVMIvErrorImg, int fieldId) {
    // Only BR._all marks the image dirty; any other field id returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorVMIsVisibility(androidx.databinding.ObservableBoolean ErrorVMIsVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorVMTvErrorText(androidx.databinding.ObservableField<java.lang.String> ErrorVMTvErrorText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means a change arriving mid-pass sets fresh bits for
      // another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int errorVMIsVisibilityViewVISIBLEViewGONE = 0;
    java.lang.String errorVMTvErrorTextGet = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> errorVMIvErrorImg = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> errorVMErrorClick = null;
    androidx.databinding.ObservableBoolean errorVMIsVisibility = null;
    cn.alvoza.mvvm.viewmodels.ErrorViewModel errorVM = mErrorVM;
    android.graphics.drawable.Drawable errorVMIvErrorImgGet = null;
    boolean errorVMIsVisibilityGet = false;
    androidx.databinding.ObservableField<java.lang.String> errorVMTvErrorText = null;

    // 0x1f covers bits 0 to 4, every input bit.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is bits 0, 3 and 4; e.g. after setErrorVM only 0x8 is set, and 0x8 & 0x19 is
        // nonzero, so the image is re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (errorVM != null) {
                    // read errorVM.ivErrorImg
                    errorVMIvErrorImg = errorVM.getIvErrorImg();
                }
                // Moves slot 0's listener to the current observable; with a null view model the
                // observable is null and the slot ends up with no listener.
                updateRegistration(0, errorVMIvErrorImg);


                if (errorVMIvErrorImg != null) {
                    // read errorVM.ivErrorImg.get()
                    errorVMIvErrorImgGet = errorVMIvErrorImg.get();
                }
        }
        // The click handler is read as a plain value, not observed, so only a new view model or a
        // full invalidate refreshes it.
        if ((dirtyFlags & 0x18L) != 0) {

                if (errorVM != null) {
                    // read errorVM.errorClick
                    errorVMErrorClick = errorVM.getErrorClick();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (errorVM != null) {
                    // read errorVM.isVisibility
                    errorVMIsVisibility = errorVM.isVisibility();
                }
                updateRegistration(1, errorVMIsVisibility);


                // If the view model or its field is null, the flag stays false and the root is set
                // to GONE.
                if (errorVMIsVisibility != null) {
                    // read errorVM.isVisibility.get()
                    errorVMIsVisibilityGet = errorVMIsVisibility.get();
                }
                // 0x40 and 0x20 are set only on the local copy, recording which branch of the
                // visible/gone choice applies.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(errorVMIsVisibilityGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read errorVM.isVisibility.get() ? View.VISIBLE : View.GONE
                errorVMIsVisibilityViewVISIBLEViewGONE = ((errorVMIsVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (errorVM != null) {
                    // read errorVM.tvErrorText
                    errorVMTvErrorText = errorVM.getTvErrorText();
                }
                updateRegistration(2, errorVMTvErrorText);


                // A null view model or field leaves the text null, and that null is what setText
                // receives.
                if (errorVMTvErrorText != null) {
                    // read errorVM.tvErrorText.get()
                    errorVMTvErrorTextGet = errorVMTvErrorText.get();
                }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // The drawable becomes the image view's background, not its source.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivErrorImg, errorVMIvErrorImgGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Visibility is applied to the root layout, so the image and text hide or show together.
        this.mboundView0.setVisibility(errorVMIsVisibilityViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Passes the view model's Function0, possibly null, to the onClick adapter with the root
        // layout as the target.
        cn.alvoza.mvvm.bindingadapter.ViewBindAdapterKt.onClick(this.mboundView0, errorVMErrorClick);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoDataText, errorVMTvErrorTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorVM.ivErrorImg
      flag 1 (0x2L): errorVM.isVisibility
      flag 2 (0x4L): errorVM.tvErrorText
      flag 3 (0x8L): errorVM
      flag 4 (0x10L): null
      flag 5 (0x20L): errorVM.isVisibility.get() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): errorVM.isVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
