package com.ralnotra.orderv2.ui.model

data class Menu(
    var id: String,
    var name: String,
    var schedule: List<Schedule>,
    var displayIndex: Int
) {
    companion object {
        // Parses a single character taken from the menu ID as a number; 0.0 when the ID is missing or empty.
        fun getMenuTypeIDAsDouble(menuID: String?): Double {
            if (menuID == null || menuID.isEmpty()) {
                return 0.0
            }
            return menuID.last().toString().toDouble()
        }
    }
}
