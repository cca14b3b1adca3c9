/*
 * Dialog that shows a level solution image downloaded over HTTP. The constructor hides the image
 * area, shows an indeterminate progress bar and starts SolutionImageLoader with this dialog.
 * loadBitmap fetches and decodes the image and reports failures by sending message 1 to the
 * handler, whose SolutionImageHandler callback also holds this dialog.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenlenix.bg.jevcyxr.R;
import com.zenlenix.bg.jevcyxr.animation.EncryptedTextReader;
import com.zenlenix.bg.jevcyxr.refurbished.UnbindingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class SolutionsDialog extends UnbindingDialog {
	
	/**
	 * These fields are package-visible, so SolutionImageLoader and SolutionImageHandler, which
	 * both receive this dialog, can reach the bar, bitmap, image view and activity.
	 */
	ProgressBar progressBar;
	Bitmap bitmap;
	ImageView solutionImage;
	TGBMainGameActivity activity;
	/**
	 * The Handler is built on the constructing thread's looper, so messages sent from the loader
	 * thread are handled back on that thread.
	 */
	final Handler handler = new Handler(new SolutionImageHandler(this));
	private Button closeButton;

	
	public SolutionsDialog(final TGBMainGameActivity activity) {
		super(activity);
		setContentView(R.layout.solutions);
		this.activity = activity;
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setIndeterminate(true);
		solutionImage = (ImageView) findViewById(R.id.img_Solutions);
		((RelativeLayout) this.findViewById(R.id.rl_solution_image)).setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		final String url = "URL : " + EncryptedTextReader.loadDecryptedString(getContext());
		new SolutionImageLoader(this).start();
		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new DismissClickListener(this));
	}
	
	/**
	 * Returns the response stream only for HTTP 200 and null for any other status. Non-HTTP URLs
	 * and connection failures surface as IOException.
	 */
	private static InputStream openStream(final String url) throws IOException {
		final URL serverUrl = new URL(url);
		final URLConnection urlConnection = serverUrl.openConnection();
		if (!(urlConnection instanceof HttpURLConnection)) {
			throw new IOException("Not an HTTP connection");
		}
		try {
			final HttpURLConnection connection = (HttpURLConnection) urlConnection;
			connection.setAllowUserInteraction(false);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestMethod("GET");
			connection.connect();
			return (connection.getResponseCode() == HttpURLConnection.HTTP_OK) ? connection.getInputStream() : null;
		} catch (final Exception ex) {
			throw new IOException("Error connecting");
		}
	}
	
	/**
	 * Returns null on any failure. A non-200 status or an IOException also sends message 1, while
	 * a stream that fails to decode yields null from BitmapFactory without sending anything.
	 */
	final Bitmap loadBitmap(final String url) {
		Bitmap bm = null;
        try {
            final InputStream is = openStream(url);
            if (is != null) {
                bm = BitmapFactory.decodeStream(is);
                is.close();
            } else {
				handler.sendEmptyMessage(1);
			}
        } catch (final IOException e) {
        	handler.sendEmptyMessage(1);
            e.printStackTrace();
        }
        return bm;
	}

	@Override
	protected final View getRootView() {
		return findViewById(R.id.rlt_main);
	}
}
