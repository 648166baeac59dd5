package org.bukkit;
// Paper API stand-in.

public enum Sound {
    ITEM_BOOK_PAGE_TURN, UI_BUTTON_CLICK
}
