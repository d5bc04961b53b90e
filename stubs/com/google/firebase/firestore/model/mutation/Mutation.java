// Stand-in for firebase-firestore (not served): a type only here.
package com.google.firebase.firestore.model.mutation;

public abstract class Mutation {
}
