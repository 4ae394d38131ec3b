/*
 * Shows a web page that carries the current shopping cart to an online store's add-to-bag page.
 * The presenter sets its shoppingCart field in onFragmentStart and then calls loadHTML. loadHTML
 * reapplies the default locale to the app resources, builds the address with getURL and loads it
 * into the WebView. getURL reads the cart through fragmentPresenter, so the cart must be set
 * before loadHTML runs.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.Locale;

public class FragWebConnect
		extends AbstractSSFragment<FragWebConnectPres, MainActivityPresenter.MainView>
		implements FragWebConnectPres.ViewWeb, NavigationDestination {

	@BindView(R.id.webView)
	WebView webView;

	public FragWebConnect() {
	}

	@Override
	public void setUpTranslations() {

	}

	@Override
	protected FragWebConnectPres createFragmentPresenter() {
		// Passing the activity's presenter lets the fragment presenter reach the evaluation
		// session's cart, the toolbar and the bottom navigation.
		return new FragWebConnectPres(this, getPresentedActivity().getActivityPresenter());
	}

	@Override
	public String getAdobeTag() {
		return null;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.zero_frag04_webview_login;
	}

	@Override
	public boolean hasShoppingCart() {
		return false;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public boolean doesAddToBackStack() {
		return false;
	}

	@Override
	public void loadHTML() {
		// Reads the current default locale and writes it into the app-wide Configuration so that
		// later resource lookups use it. On API 25 and up, the resources used for the update come
		// from a configuration context instead.
		Locale locale = Locale.getDefault();
		Context context = SkinSightApp.getAppContext();
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale.setDefault(locale);
		configuration.setLocale(locale);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			context = context.getApplicationContext()
				.createConfigurationContext(configuration)
				.createConfigurationContext(configuration);
		}
		context.getResources().updateConfiguration(configuration, resources.getDisplayMetrics());

		String url = getURL();

		webView.getSettings().setJavaScriptEnabled(true);

		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		// Cache and history are cleared so each visit starts from a fresh load of the store page.
		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// DOM storage and script-opened windows are enabled for the store page's scripts.
		webView.getSettings().setDomStorageEnabled(true);

		webView.loadUrl(url);

		webView.requestFocus();
	}

	/**
	 * Picks a base address by language first, then by country. "es" and "fr" win regardless of
	 * country, so language "fr" with country "US" still gets the fr-ca page. Otherwise country
	 * "US" selects the en-us page and any other country selects the en-ca page.
	 */
	private String getURL() {
		String url;
		if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("es")) {
			url = "https://www.store-us.example/es-us/VMO/AddToBag.aspx?cid=sa_buy_now";

		} else if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("fr")) {
			url = "https://www.store-ca.example/fr-ca/VMO/AddToBag.aspx?cid=sa_buy_now";
		} else if (SkinSightApp.getCurrentApplication().getAppPreferences().getCountry().equals("US")) {
			url = "https://www.store-us.example/en-us/VMO/AddToBag.aspx?cid=sa_buy_now";
		} else {
			url = "https://www.store-ca.example/en-ca/VMO/AddToBag.aspx?cid=sa_buy_now";
		}
		// All four base addresses begin with https, so this block runs in every case.
		if (url.startsWith("https")) {
			//you need culture, subsidiary, partlist

			url = url + "&PartList=";
			String separator = "";
			StringBuilder skuString = new StringBuilder();
			// Each product identifier is repeated once per unit and joined with colons. For
			// example, A with quantity 2 and B with quantity 1 give "A:A:B". Products with a null
			// or empty identifier are skipped. Order follows the map's key iteration order.
			for (int i = 0; i < fragmentPresenter.shoppingCart.getProductAndQ()
				.size(); i++) {
				Product product = (Product) fragmentPresenter.shoppingCart.getProductAndQ()
					.keySet()
					.toArray()[i];

				int count = fragmentPresenter.shoppingCart.getProductAndQ()
					.get(product);
				String sku = product.getIdentifier();
				if ((sku != null) && (sku.equals("") == false)) {
					for (int ii = 0; ii < count; ii++) {
						skuString.append(separator);
						skuString.append(sku);
						if (separator.equals("")) {
							separator = ":";
						}
					}
				}

			}

			// Culture is language, a dash, then country: "en" and "US" give "en-US", and the
			// subsidiary is "US". With an empty country, "en-" splits into just ["en"], so the
			// subsidiary stays "".
			String searchCulture =
				SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage()
					+ '-'
					+ SkinSightApp.getCurrentApplication().getAppPreferences().getCountry();
			String subsidiary = "";

			//split culture so we can get subsidiary.
			//should come in the form of en-US or fr-CA
			String[] cultureParts = searchCulture.split("-");
			//if it exists take the second part in the array, otherwise keep the default

			if (cultureParts.length > 1) {
				subsidiary = cultureParts[1];
			}

			// Final form, for example: ...&PartList=A:A:B&Culture=en-US&Subsidiary=US&m=0.
			url = url + skuString + "&Culture=" + searchCulture + "&Subsidiary=" + subsidiary
				+ "&m=0";
			System.out.println(url);
		}

		return url;
	}
}
