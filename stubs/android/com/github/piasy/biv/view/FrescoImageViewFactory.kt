// Stand-in for BigImageViewer's Fresco view factory (FrescoImageViewFactory), not served by the registries:
// still images go to the library's own subsampling view.
package com.github.piasy.biv.view

class FrescoImageViewFactory : ImageViewFactory()
