// Stand-in for BigImageViewer's Fresco view factory (FrescoImageViewFactory, renamed `hp` in the app's code),
// not served by the registries: still images go to the library's own subsampling view.
package unnamed

import com.github.piasy.biv.view.ImageViewFactory

class hp : ImageViewFactory()
