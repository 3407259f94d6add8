/*
 * Shows the user's like, comment and post totals from a view model, and opens one of five
 * statistics lists or another tab's activity. onCreate binds the layout to the view model and
 * wires the toolbar, the premium button, the two LiveData observers, the list rows and the bottom
 * navigation. It ends by asking the view model to load statistics. openStatisticsList logs an
 * analytics event, then either starts StatisticsListActivity or, for non-premium users, shows a
 * subscription prompt. onResume marks the statistics tab as selected each time the activity
 * returns to the foreground.
 */
package com.dradadex.unfollow.ui;

import app.binding.ActivityStatisticsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.listeners.SubscriptionDialogListener;

import dialog.DefaultClickListener;

import app.viewmodel.StatisticsViewModel;

import com.pribevan.base.storage.database.Statistic;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradadex.unfollow.R;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

public final class StatisticsActivity extends BaseActivity {
	
	public static final int DEFAULT_INDEX = 0;
	
	public ActivityStatisticsBinding binding;
	/**
	 * The view model is created on the first getViewModel call rather than at construction, using
	 * this activity's view model store and factory.
	 */
	public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
	
	public final StatisticsViewModel getViewModel() {
		return (StatisticsViewModel) viewModelLazy.getValue();
	}
	
	/**
	 * The analytics bundle records premium status and the type's toString before the premium
	 * check, so the event is logged whether or not the list opens.
	 */
	public static final void openStatisticsList(StatisticsActivity activity, String title, StatisticsListActivity.StatisticType type) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isPremium", BaseActivity.isPremium$default(activity, false, 1, null));
		bundle.putString("type", type.toString());
		FirebaseAnalytics.getInstance(activity).logEvent("statisListClicked", bundle);
		if (BaseActivity.isPremium$default(activity, false, 1, null)) {
			Intent intent = new Intent(activity, StatisticsListActivity.class);
			intent.putExtra("title", title);
			// The enum constant travels as a Serializable extra, paired with the already localized
			// title string.
			intent.putExtra("type", type);
			activity.startActivity(intent);
		} else {
			String appName = activity.getString(R.string.app_name);
			String message = activity.getString(R.string.warn_statistics_msg_be_premium);
			SubscriptionDialogListener listener = new SubscriptionDialogListener(activity);
			// Any exception while building or showing the prompt is dropped, so the click does
			// nothing instead of crashing the screen.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(appName);
				builder.setMessage(message);
				builder.setPositiveButton(R.string.title_premium_ol, listener);
				builder.show();
			} catch (Exception e) {
				// Ignored
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates with no parent and attachToRoot false; the root is then handed to
		// setContentView.
		this.binding = (ActivityStatisticsBinding) ViewDataBinding.inflateInternal(this.getLayoutInflater(), R.layout.activity_statistics, null, false, null);
		this.setContentView(this.binding.getRoot());
		// Without a lifecycle owner, LiveData expressions in the layout would not refresh.
		this.binding.setLifecycleOwner(this);
		
		this.binding.setViewModel(this.getViewModel());
		
		this.binding.toolbar.setTitle(this.getString(R.string.title_statictics));
		
		this.binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
		
		this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity.this.finish();
			}
		});
		
		this.binding.emptyState.premiumButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity.this.startActivity(new Intent(StatisticsActivity.this, SubscriptionActivity.class));
			}
		});
		
		// The loading flag starts as the premium result, so non-premium users begin with loading
		// off.
		this.binding.setLoading(BaseActivity.isPremium$default(this, false, 1, null));
		
		this.getViewModel().statistics.observe(this, new Observer() {
			
			@Override
			public void onChanged(Object value) {
				Statistic it = (Statistic) value;
				TextView totalLikeTv = StatisticsActivity.this.binding.totalLikeTv;
				// The ternary's type is Long, so a null statistic makes String.valueOf(Object)
				// show the text "null". A total of 42 shows "42". The next two fields follow the
				// same rule.
				totalLikeTv.setText(String.valueOf(it != null ? Long.valueOf(it.getTotal_like()) : null));
				TextView totalCommentTv = StatisticsActivity.this.binding.totalCommentTv;
				totalCommentTv.setText(String.valueOf(it != null ? Long.valueOf(it.getTotal_comment()) : null));
				TextView totalPostTv = StatisticsActivity.this.binding.totalPostTv;
				totalPostTv.setText(String.valueOf(it != null ? Long.valueOf(it.getTotal_post()) : null));
			}
		});
		this.getViewModel().genericErrorFlag.observe(this, new Observer() {
			
			@Override
			public void onChanged(Object value) {
				Boolean isError = (Boolean) value;
				// The flag is unboxed directly, so the observer expects only true or false values.
				if (isError.booleanValue()) {
					StatisticsActivity context = StatisticsActivity.this;
					String title = context.getString(R.string.app_name);
					String message = StatisticsActivity.this.getString(R.string.warn_msg_ws_unexpected_error);
					
					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle(title);
						builder.setMessage(message);
						builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
						builder.show();
					} catch (Exception e) {
						// Ignored
					}
					
					// postSuccess runs after every error dialog, whether or not the dialog managed
					// to show.
					StatisticsActivity.this.getViewModel().postSuccess();
				}
				
			}
		});
		
		// Each row opens the list type paired with it here.
		this.binding.actionEnYakinArkadaslarim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity context = StatisticsActivity.this;
				String title = context.getString(R.string.msg_statistics_en_yakin_arkadaslarim);
				openStatisticsList(context, title, StatisticsListActivity.StatisticType.TOP_FOLLOWERS);
			}
		});
		
		this.binding.actionEnCokBegenenler.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity context = StatisticsActivity.this;
				String title = context.getString(R.string.msg_statistics_en_cok_begenenler);
				openStatisticsList(context, title, StatisticsListActivity.StatisticType.TOP_LIKERS);
			}
		});
		
		this.binding.actionEnCokYorumYazanlar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity context = StatisticsActivity.this;
				String title = context.getString(R.string.msg_statistics_en_cok_yorum_yazanlar);
				openStatisticsList(context, title, StatisticsListActivity.StatisticType.TOP_COMMENTERS);
			}
		});
		
		this.binding.actionHicYorumYapmayanlar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity context = StatisticsActivity.this;
				String title = context.getString(R.string.msg_statistics_hic_yorum_yapmayanlar);
				openStatisticsList(context, title, StatisticsListActivity.StatisticType.BOTTOM_COMMENTERS);
			}
		});
		
		this.binding.actionHicBegenmeyenler.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public final void onClick(View it) {
				StatisticsActivity context = StatisticsActivity.this;
				String title = context.getString(R.string.msg_statistics_hic_begenmeyenler);
				openStatisticsList(context, title, StatisticsListActivity.StatisticType.BOTTOM_LIKERS);
			}
		});
		
		this.binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			
			@Override
			public final boolean onNavigationItemSelected(MenuItem it) {
				Intent intent;
				Bundle bundle;
				// Home and settings each log their own event, then share the start code below.
				// Statistics reloads data in place, because this is already the statistics screen.
				// Returning true in every case keeps the tapped item shown as selected.
				switch (it.getItemId()) {
					case R.id.page_home:
						bundle = new Bundle();
						bundle.putBoolean("isPremium", BaseActivity.isPremium$default(StatisticsActivity.this, false, 1, null));
						FirebaseAnalytics.getInstance(StatisticsActivity.this).logEvent("homeTabClicked", bundle);
						intent = new Intent(StatisticsActivity.this, MainActivity.class);
						break;
					case R.id.page_settings:
						bundle = new Bundle();
						bundle.putBoolean("isPremium", BaseActivity.isPremium$default(StatisticsActivity.this, false, 1, null));
						FirebaseAnalytics.getInstance(StatisticsActivity.this).logEvent("settingsTabClicked", bundle);
						intent = new Intent(StatisticsActivity.this, SettingsActivity.class);
						break;
					case R.id.page_statistics:
						StatisticsActivity.this.getViewModel().loadStatistics();
						return true;
					default:
						return true;
				}
				
				// REORDER_TO_FRONT brings an existing instance of the target activity forward
				// instead of stacking a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				StatisticsActivity.this.startActivity(intent);
				return true;
			}
		});
		
		// The first load runs after the observers are registered, so the first statistics value or
		// error posted by the load is seen.
		this.getViewModel().loadStatistics();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BottomNavigationView bottomNavigation = this.binding.bottomNavigation;
		// Runs on every resume, so the statistics tab is shown as selected again after the user
		// comes back from an activity opened by another tab.
		bottomNavigation.setSelectedItemId(R.id.page_statistics);
	}
}
