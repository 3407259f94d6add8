/*
 * Holds the profile screen's views as final fields, plus the two bound variables, viewModel and
 * isLoaded, that a data-binding subclass reads when it computes visibility. The constructor takes
 * the views in a fixed parameter order and hands the binding component, root view and
 * observed-field count to ViewDataBinding. It then stores each view. The setters for both
 * variables are abstract, so the subclass decides which dirty bits they mark and when the views
 * refresh. The subclass passes each view from its mapped slot array, and slot order and parameter
 * order differ.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the profile screen binding. It holds the screen's views and declares the two bound
 * variables, viewModel and isLoaded, whose setters the subclass implements.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    /**
     * ActivityMainBindingImpl passes slot 20 here, the view mapped from R.id.blockersBtn. It is
     * the first parameter even though its slot number is high.
     */
    @NonNull
    public final Button blockersButton;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final TextView followerCountText;
    @NonNull
    public final TextView followingCountText;
    @NonNull
    public final TextView fullNameText;
    /**
     * This is filled from slot 23, the geriTakipEtmediklerimBtn id. The next field takes slot 22,
     * so the two are handed over in reverse slot order.
     */
    @NonNull
    public final Button geriTakipEtmediklerimButton;
    @NonNull
    public final Button geriTakipEtmeyenlerButton;
    /**
     * This is filled from slot 7, the view mapped from R.id.lastPostImageView.
     */
    @NonNull
    public final ImageView lastPostImage;
    @NonNull
    public final AppCompatImageView logoutImage;
    @NonNull
    public final Button myBlockingsButton;
    @NonNull
    public final Button newFollowersButton;
    @NonNull
    public final TextView photoCountText;
    /**
     * This is filled from slot 10, the profileImageView id. Its type is the circular image view
     * from the imported circleimageview library.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final Button profilimeBakanlarButton;
    @NonNull
    public final RecyclerView reelsTrayList;
    /**
     * This is the layout root. The subclass passes slot 0 here and then clears its tag, so this
     * field is the same view the binding was built on.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This is filled from slot 6, the view mapped from R.id.topContainer.
     */
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final Button unFollowersButton;
    @NonNull
    public final TextView userNameText;
    // variables

    @Nullable
    public MainViewModel viewModel;
    /**
     * This is a boxed Boolean; null is read as false when the footer visibility is computed.
     */
    @Nullable
    public Boolean isLoaded;

    /**
     * Views arrive already located. localFieldCount is the number of observed fields, and
     * ActivityMainBindingImpl passes 1 for the completeFlag LiveData.
     */
    public ActivityMainBinding(@Nullable Object component,
                              @NonNull View view ,
                              int localFieldCount,
                              @NonNull Button blockersButton,
                              @NonNull BottomNavigationView bottomNavigation,
                              @NonNull TextView followerCountText,
                              @NonNull TextView followingCountText,
                              @NonNull LinearLayout footerContainer,
                              @NonNull TextView fullNameText,
                              @NonNull Button geriTakipEtmediklerimButton,
                              @NonNull Button geriTakipEtmeyenlerButton,
                              @NonNull ImageView lastPostImage,
                              @NonNull AppCompatImageView logoutImage,
                              @NonNull Button myBlockingsButton,
                              @NonNull Button newFollowersButton,
                              @NonNull TextView photoCountText,
                              @NonNull CircleImageView profileImage,
                              @NonNull Button profilimeBakanlarButton,
                              @NonNull RecyclerView reelsTrayList,
                              @NonNull SwipeRefreshLayout swipeRefresh,
                              @NonNull FrameLayout topContainer,
                              @NonNull TextView totalCommentText,
                              @NonNull TextView totalLikeText,
                              @NonNull Button unFollowersButton,
                              @NonNull TextView userNameText) {
        // The superclass call has to come before any field is set. It receives the component, the
        // root view and the count of observed fields that the subclass supplies, which is 1 in
        // ActivityMainBindingImpl.
        super(component, view, localFieldCount);
        // Each final view field must be assigned exactly once in this constructor, so a new view
        // needs both a parameter and an assignment here.
        this.blockersButton = blockersButton;
        this.bottomNavigation = bottomNavigation;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
        this.fullNameText = fullNameText;
        this.geriTakipEtmediklerimButton = geriTakipEtmediklerimButton;
        this.geriTakipEtmeyenlerButton = geriTakipEtmeyenlerButton;
        this.lastPostImage = lastPostImage;
        this.logoutImage = logoutImage;
        this.myBlockingsButton = myBlockingsButton;
        this.newFollowersButton = newFollowersButton;
        this.photoCountText = photoCountText;
        this.profileImage = profileImage;
        this.profilimeBakanlarButton = profilimeBakanlarButton;
        this.reelsTrayList = reelsTrayList;
        this.swipeRefresh = swipeRefresh;
        this.topContainer = topContainer;
        this.unFollowersButton = unFollowersButton;
        this.userNameText = userNameText;
    }
    /**
     * The implementation stores the model and marks it dirty; the effect appears on the next pass.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Null is accepted and treated as not loaded.
     */
    public abstract void setIsLoaded(@Nullable Boolean isLoaded);
}
