/*
 * Downloads an image from a URL and decodes it into a Bitmap, rejecting bodies over 1048576 bytes
 * (1 MiB); close cancels the pending download future.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

public final class ImageFetcher implements Closeable {
  public final URL imageUrl;
  public volatile Future imageFuture;
  public Task task;

  public ImageFetcher(URL imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public final void close() {
    // Cancels with interruption, so a running download thread is interrupted; imageFuture must be
    // assigned before close is called.
    imageFuture.cancel(true);
  }

  public final Bitmap downloadBitmap() throws IOException {
    if (Log.isLoggable("FirebaseMessaging", 4)) {
      Objects.toString(this.imageUrl);
    }
    URL url = this.imageUrl;
    URLConnection urlConnection = url.openConnection();
    // The first size check uses the declared Content-Length; an unknown length is -1 and passes,
    // so the body is checked again after reading.
    if (urlConnection.getContentLength() > 1048576) {
      throw new IOException("Content-Length exceeds max size of " + 1048576);
    }
    byte[] image;
    // try-with-resources closes the connection's input stream even when reading throws.
    try (InputStream urlInputStream = urlConnection.getInputStream()) {
      image = IoUtils.toByteArray(new InputStreamWrapper(urlInputStream));
    }
    if (Log.isLoggable("FirebaseMessaging", 2)) {
      int numBytes = image.length;
      Objects.toString(url);
    }
    // This second check catches bodies over the limit whose header was missing or understated.
    if (image.length > 1048576) {
      throw new IOException("Image exceeds max size of " + 1048576);
    }
    Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
    // decodeByteArray returns null for data it cannot decode, and that case becomes an IOException
    // naming the URL.
    if (bitmap == null) {
      throw new IOException("Failed to decode image: " + url);
    }
    if (Log.isLoggable("FirebaseMessaging", 3)) {
      Objects.toString(url);
    }
    return bitmap;
  }
}
