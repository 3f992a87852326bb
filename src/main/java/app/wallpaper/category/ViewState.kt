package app.wallpaper.category

/** Load state of a wallpaper list: [IdleState], [LoadingState] or [LoadedState]. */
abstract class ViewState
