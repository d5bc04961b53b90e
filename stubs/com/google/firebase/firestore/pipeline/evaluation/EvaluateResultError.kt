// Stand-in for firebase-firestore's internal EvaluateResultError object (Firestore is not served).
package com.google.firebase.firestore.pipeline.evaluation

object EvaluateResultError
