package no.garrotro.app.view_tool;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes the file named by the ImageView's tag, read at construction, bounded to size x size.
 * Arguments passed to execute are ignored.
 */
public class LazyImageLoader extends AsyncTask<Object, Void, Bitmap> {

	private static final String TAG = "LazyImageLoader";

	private final WeakReference<ImageView> imageViewReference;
	private String path = null;
	private int size = 256;
	Bitmap newBitmap;
	Bitmap oldBitmap;

	public LazyImageLoader(ImageView imageView, int size) {
		// Use a WeakReference to ensure the ImageView can be garbage collected
		imageViewReference = new WeakReference<ImageView>(imageView);

		if (imageView.getTag() != null) {
			this.path = imageView.getTag().toString();
		}

		this.size = size;
	}

	private void loadImageOnUIThread(final ImageView imgView) {

		// Bitmap need to be cleared?
		if (imgView.getTag() != null) {

			if (!imgView.getTag().toString().equals(path)) {
				// The view now shows another file: this decode is stale and is not applied.
				Log.d(TAG, "path not the same");
				return;
			}

			// The previous bitmap is recycled after the swap, so it must not be shown by any other
			// view.
			oldBitmap = ExifUtils.getBitmapFromImageView(imgView);

			// post image to UI thread
			if (newBitmap != null) {

				try {
					imgView.setImageBitmap(newBitmap);
				} catch (Exception e) {
				}

				// clear old bitmap from memory
				if (newBitmap != oldBitmap) {

					if (oldBitmap != null) {
						oldBitmap.recycle();
						oldBitmap = null;
					}

				}

			}

		}

	}

	// Decode image in background.
	@Override
	protected Bitmap doInBackground(Object... params) {

		Bitmap result = null;

		if (path == null) {
			result = null;
		} else {

			try {
				// Decode errors yield null, and onPostExecute then does nothing.
				result = ExifUtils.decodeFile(path, size, size);
			} catch (Exception e) {
			}

		}

		return result;

	}

	// Once complete, see if ImageView is still around and set bitmap.
	@Override
	protected void onPostExecute(Bitmap result) {

		if (result != null) {

			newBitmap = result;

			try {

				if (imageViewReference != null) {

					ImageView imageView = imageViewReference.get();
					if (imageView != null) {
						loadImageOnUIThread(imageView);
					}
				}

			} catch (Exception e) {
			}

		}

	}

}
