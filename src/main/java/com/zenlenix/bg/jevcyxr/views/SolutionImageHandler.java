/*
 * Updates SolutionsDialog by message code. Code 0 is sent by SolutionImageLoader after it sets
 * dialog.bitmap; it hides the progress views and shows the image. Code 1 hides them and closes the
 * dialog.
 */
package com.zenlenix.bg.jevcyxr.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlenix.bg.jevcyxr.R;

/**
 * Shows the loaded solution image in the SolutionsDialog, or dismisses the
 * dialog, depending on the message received.
 */
final class SolutionImageHandler implements Handler.Callback {
	private SolutionsDialog dialog;

	SolutionImageHandler(final SolutionsDialog parent) {
		dialog = parent;
	}

	@Override
	public final boolean handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			dialog.progressBar.setVisibility(View.GONE);
			((LinearLayout) dialog.findViewById(R.id.ll_progress_bar))
					.setVisibility(View.GONE);
			// A null bitmap leaves the image container hidden, so the dialog stays open showing
			// neither progress nor an image.
			if (dialog.bitmap != null) {
				dialog.solutionImage.setImageBitmap(dialog.bitmap);
				((RelativeLayout) dialog.findViewById(R.id.rl_solution_image))
						.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			dialog.progressBar.setVisibility(View.GONE);
			((LinearLayout) dialog.findViewById(R.id.ll_progress_bar))
					.setVisibility(View.GONE);
			dialog.dismiss();
			break;

		}
		// Returning true marks every message as handled, including codes other than 0 and 1, which
		// change nothing.
		return true;
	}

}
