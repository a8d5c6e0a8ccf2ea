package welratec.trakzee.models

import java.io.Serializable

/** The vehicle of an SMS / e-mail summary row, handed to its detail report. */
class SMSEmailSummayModel(val vehicleId: String = "", val objectNumber: String = "") : Serializable
