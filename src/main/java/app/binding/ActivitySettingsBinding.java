/*
 * Stores the views that ActivitySettingsBindingImpl finds by id as public final fields, each set
 * once in the constructor so that screens can reach them without lookups. The subclass fills a
 * thirteen-slot array through mapBindings and hands each slot to this constructor in parameter
 * order, not slot order. Since no variables or observed fields exist, these references never
 * change after construction, and the subclass's rebind pass has nothing to apply to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile screen binding. It holds only views found by id and has no variables or expressions.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Comes from slot 10 of the array the subclass maps, the actionAcceptGizlilikSozlesmesi id.
     */
    @NonNull
    public final LinearLayout actionAcceptGizlilikSozlesmesi;
    @NonNull
    public final LinearLayout actionAcceptKullanimSartlari;
    @NonNull
    public final LinearLayout actionContactUs;
    @NonNull
    public final LinearLayout actionPremiumOl;
    /**
     * Comes from slot 3, the bottom_navigation id; the slot 2 container before it gets no field.
     */
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final TextView fullNameTv;
    /**
     * Comes from slot 7, declared as a plain ImageView rather than a button.
     */
    @NonNull
    public final ImageView logoutBtn;
    /**
     * Comes from slot 4 and uses the CircleImageView widget from its library.
     */
    @NonNull
    public final CircleImageView profileImageView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView userNameTv;
    /**
     * Comes from slot 12, the last slot the subclass maps.
     */
    @NonNull
    public final TextView versionTv;

    /**
     * The parameter order must match the order in which ActivitySettingsBindingImpl passes its slots.
     * bottomCont is accepted but has no field.
     */
    public ActivitySettingsBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              LinearLayout actionAcceptGizlilikSozlesmesi,
              LinearLayout actionAcceptKullanimSartlari,
              LinearLayout actionContactUs,
              LinearLayout actionPremiumOl,
              LinearLayout bottomCont,
              BottomNavigationView bottomNavigation,
              TextView fullNameTv,
              ImageView logoutBtn,
              CircleImageView profileImageView,
              Toolbar toolbar,
              TextView userNameTv,
              TextView versionTv) {
        // ActivitySettingsBindingImpl passes 0 for the local field count, so nothing is observed.
        super( _bindingComponent, _root, _localFieldCount);
        // The fields are final, so these assignments are the only place each view reference is
        // set.
        this.actionAcceptGizlilikSozlesmesi = actionAcceptGizlilikSozlesmesi;
        this.actionAcceptKullanimSartlari = actionAcceptKullanimSartlari;
        this.actionContactUs = actionContactUs;
        this.actionPremiumOl = actionPremiumOl;
        this.bottomNavigation = bottomNavigation;
        this.fullNameTv = fullNameTv;
        this.logoutBtn = logoutBtn;
        this.profileImageView = profileImageView;
        this.toolbar = toolbar;
        this.userNameTv = userNameTv;
        this.versionTv = versionTv;
    }

}
