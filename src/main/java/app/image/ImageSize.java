/*
 * Immutable holder for a pixel width and height pair.
 */
package app.image;

/**
 * 功能说明：------图像大小类
 */
public class ImageSize {
	public final int width;
	public final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
