package com.zaldania.marykay.skinsight.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The detailed product screen's binding: its included product view shows the product's price and SKU. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class J13ProductBindingTest {

    @Test
    public void productSetOnTheScreenShowsInItsIncludedProductView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FragAn3DetailedProductBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.frag_an3_detailed_product, null, false);
        assertSame(binding.commonProductView.getRoot(), binding.getRoot().findViewById(R.id.common_product_view));

        binding.setProduct(new Product("", "Brand", "Cleanser", "", 12.5, 1, "10123456", "x|PN-1",
                1, 1, 1, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$12.50", binding.commonProductView.productPrice.getText().toString());
        assertEquals("SKU 10123456", binding.commonProductView.productSku.getText().toString());
    }
}
