package il

/** What the user may do on a form: save it, delete its record. */
class FormPermission(val canSave: Boolean, val canDelete: Boolean)
