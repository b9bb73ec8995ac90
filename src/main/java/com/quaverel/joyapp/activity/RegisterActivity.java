/*
 * Runs the sign-up screen. It collects a username, email, password and an optional profile
 * picture, checks them, and creates a Firebase Auth account. If there is no picture, it writes the
 * user record under the "users" database node and opens FrontActivity. If there is a picture, it
 * uploads it to Firebase Storage and hands the outcome to a RegisterCallback. The picture comes
 * from a camera capture (request code 0) into a temp file named by imagePath, or from a gallery
 * pick (request code 2); onActivityResult then sets imageFile and imageUri, which the registration
 * step reads. imagePath is saved in onSaveInstanceState and restored in onCreate. A photo choice
 * made without storage permission is kept in selectedPhotoOption and carried out from
 * onRequestPermissionsResult once permission is granted.
 */
package com.quaverel.joyapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.activity.listeners.RegisterFailureListener;
import app.activity.listeners.RegisterSuccessListener;
import app.database.DataStore;
import app.model.ModelUserRegister;
import app.preferences.AppPrefs;
import app.sharing.PermissionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.data.helper.r;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.UploadTask;

import com.google.firebase.auth.FirebaseAuth;
import com.quaverel.joyapp.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegisterActivity extends AppCompatActivity {

    public EditText usernameInput;

    public EditText emailInput;
    public EditText passwordInput;
    public EditText repasswordInput;
    public ProgressBar progressBar;
    public ImageView nextButton;
    /**
     * Absolute path of the chosen picture, set by createImageFile for camera shots or by the r
     * helper for gallery picks. It is passed to insertProfileImage after sign-up; there a null
     * path becomes the text "null" through the + "" concatenation.
     */
    public String imagePath;
    public FirebaseAuth firebaseAuth;

    /**
     * Local store opened in onCreate and closed through dbHelper in onDestroy. After each
     * successful sign-up it gets one uid-to-path row.
     */
    public DataStore profileImageUploader;
    /**
     * The object written to users/<uid>. name is filled on each Next click, and mail and uid once
     * the account exists.
     */
    public ModelUserRegister userInfo;

    public ImageView profileImage, addProfileButton;
    public File imageFile;
    /**
     * Non-null only after a picture is picked or captured. Its presence decides whether sign-up
     * goes through uploadProfilePicture.
     */
    public Uri imageUri;
    public Context context;
    public DatabaseReference usersReference;
    /**
     * Last option picked in the dialog. onRequestPermissionsResult reads it to decide what to
     * start after the permission prompt.
     */
    public String selectedPhotoOption;
    /**
     * Root of the storage bucket, built in onCreate. The upload and the download-URL lookup both
     * derive the same child path from it.
     */
    public StorageReference storageReference;

    /**
     * Handles request code 2 from openGallery and 0 from launchCamera. Any other code, or a result
     * other than RESULT_OK, leaves the fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code is RESULT_OK only if the user selects an Image
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("REQUESTCODEEE", ">>>" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    // An exception from any step is caught and printed. Fields assigned before the
                    // failing step keep their new values; later ones keep their old values.
                    try {
                        imageUri = data.getData();
                        Log.e("URIIIIIIII", ">>" + imageUri);
                        imagePath = imageUri.toString();
                        // Replaces the toString value assigned just above with the path the r
                        // helper returns for this Uri.
                        imagePath = r.getImagePath(this, imageUri);
                        String uriPath = r.getPath(imageUri);
                        Log.e("URIIIIIIII", ">>Abs " + imagePath);
                        Log.e("URIIIIIIII", ">>Abs " + uriPath);
                        profileImage.setImageURI(imageUri);
                        imageFile = new File(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Camera result: the picture is read from the file named by imagePath rather than from
            // data. imagePath was set by createImageFile or restored in onCreate.
            if (requestCode == 0) {
                imageFile=new File(imagePath);
                // Setting imageUri here is what later routes sign-up through uploadProfilePicture.
                imageUri = Uri.fromFile(imageFile);
                profileImage.setImageURI(Uri.parse(imagePath));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);
        // The camera writes into imagePath; a screen rebuilt while the camera is open needs it back.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        // insertProfileImage in the sign-up callback relies on this store already being open.
        profileImageUploader = new DataStore(this);
        profileImageUploader.open();
        firebaseAuth = FirebaseAuth.getInstance();
        userInfo = new ModelUserRegister();
        usersReference = FirebaseDatabase.getInstance().getReference("users");

        // Root reference of the default storage bucket
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        r.checkArgument(firebaseApp != null, "You must call FirebaseApp.initialize() first.");
        r.checkArgument(firebaseApp != null, "Null is not a valid value for the FirebaseApp.");
        String storageBucket = firebaseApp.getOptions().getStorageBucket();
        FirebaseStorage firebaseStorage;
        if (storageBucket == null) {
            firebaseStorage = FirebaseStorage.getInstance(firebaseApp, null);
        } else {
            try {
                firebaseStorage = FirebaseStorage.getInstance(firebaseApp, r.parseUri("gs://" + firebaseApp.getOptions().getStorageBucket()));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + storageBucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        // Without a bucket name the activity fails while being created, not later at upload time.
        if (TextUtils.isEmpty(firebaseStorage.bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri storageUri = new Uri.Builder().scheme("gs").authority(firebaseStorage.bucketName).path("/").build();
        r.checkNotNull(storageUri, "uri must not be null");
        String bucketName = firebaseStorage.bucketName;
        r.checkArgument(TextUtils.isEmpty(bucketName) || storageUri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        storageReference = new StorageReference(storageUri, firebaseStorage);
        nextButton = findViewById(R.id.imv_registrnext);

        usernameInput = findViewById(R.id.edtusername_register);
        emailInput = findViewById(R.id.edtemail_register);
        passwordInput = findViewById(R.id.edtpass_register);
        repasswordInput = findViewById(R.id.edtrepass_login);
        progressBar = findViewById(R.id.progressBar);
        profileImage = findViewById(R.id.profile_img);
        addProfileButton = findViewById(R.id.img_add_profile);
        // Kept so the dialog listener can cast it back to an Activity when checking and requesting
        // permission.
        context = this;
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePhotoClick(RegisterActivity.this);
            }
        });
        addProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePhotoClick(RegisterActivity.this);

            }
        });
        // Validates the fields in order and stops at the first failure with a toast. Only input
        // that passes every check reaches Firebase Auth.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String username = usernameInput.getText().toString().trim();
                final String email = emailInput.getText().toString().trim();
                final String password = passwordInput.getText().toString().trim();
                final String repassword = repasswordInput.getText().toString().trim();
                // Copied before validation, so userInfo.name is updated even when a later check
                // rejects the input.
                userInfo.name = username;
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(getApplicationContext(), "Enter username!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), R.string.enter_email_address, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    Toast.makeText(getApplicationContext(), "Confirm password!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Measured after trimming: "  abc12  " counts as five characters and is rejected.
                if (password.length() < 6) {
                    Toast.makeText(getApplicationContext(), "Password too short, enter minimum 6 characters!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both values are trimmed first, so "secret1 " and "secret1" count as matching.
                if (!password.equals(repassword)) {
                    Toast.makeText(getApplicationContext(), "Passwords do not match!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The spinner is hidden again on an auth failure, on an upload failure, in the
                // no-picture branch, and in onResume.
                progressBar.setVisibility(View.VISIBLE);
                //create user
                firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(RegisterActivity.this, new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(RegisterActivity.this, "" + task.getException(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("TASKKKK", ">>" + task.getResult().getUser().getEmail());
                            Log.e("TASKKKK", ">>name" + task.getResult().getUser().getDisplayName());
                            userInfo.mail = task.getResult().getUser().getEmail();
                            userInfo.uid = task.getResult().getUser().getUid();
                            // A new account starts unpaid, whoever was signed in before.
                            AppPrefs.getInstance(RegisterActivity.this).setString("purchaseexpdate", "");

                            // With a picture, the database write and navigation are left to
                            // uploadProfilePicture and the RegisterCallback it attaches to the
                            // download-URL task. Without one, they happen here at once.
                            if (imageUri != null) {
                                uploadProfilePicture();
                            } else {
                                FirebaseUser user = task.getResult().getUser();
                                progressBar.setVisibility(View.GONE);
                                userInfo.mail = user.getEmail();
                                userInfo.uid = user.getUid();
                                // The write is not awaited; FrontActivity starts before it
                                // completes.
                                usersReference.child(user.getUid()).setValue(userInfo);
                                Log.e("USerirrrrr", ">>>> " + user.getUid());
                                AppPrefs.getInstance(RegisterActivity.this).setString("loginusernameflow", "REGISTER");
                                AppPrefs.getInstance(RegisterActivity.this).setString("username", userInfo.name);
                                AppPrefs.getInstance(RegisterActivity.this).setString("user_email", userInfo.mail);
                                AppPrefs.getInstance(RegisterActivity.this).setString("user_id", userInfo.uid);
                                AppPrefs.getInstance(RegisterActivity.this).setString("email_id_temp", userInfo.mail);
                                AppPrefs.getInstance(RegisterActivity.this).setString("user_image", "");

                                // Install-date bookkeeping. Dates are kept as dd/MM/yyyy strings,
                                // and an empty stored value defaults to today's string.
                                AppPrefs prefs = new AppPrefs();
                                CharSequence date = DateFormat.format("dd/MM/yyyy", new Date().getTime());

                                // get the stored values
                                String installDate = prefs.getString("install_date");
                                String prevDate = prefs.getString("prev_date");

                                // checks if install_date is empty or not
                                if (installDate.isEmpty()) {
                                    installDate = (String) date;
                                }

                                // checks if prev_date is empty or not
                                if (prevDate.isEmpty()) {
                                    prevDate = (String) date;
                                }

                                // first time login
                                if (installDate.equals(date)) {
                                    prefs.setString("install_date", "" + date);
                                    prefs.setString("prev_date", "" + date);
                                    // set total no of days to 1
                                    prefs.setString("no_of_days", "" + 1);
                                    Log.v("ROBIN_SPLASH", "total_no_of_days 1 >>" + 1);
                                }

                                startActivity(new Intent(RegisterActivity.this, FrontActivity.class));
                            }
                            // Runs on both branches, so the local row is written whether or not
                            // the upload has finished.
                            Log.e("SELECTEDIMAGEPATH", ">>>" + imagePath);
                            profileImageUploader.insertProfileImage(task.getResult().getUser().getUid(), imagePath + "");

                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing when no app can handle the capture intent.
     */
    public final void launchCamera() {
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // createImageFile also sets imagePath, which the request-0 branch of
                // onActivityResult reads. If it throws IOException, the camera is not started.
                imageFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Must match a FileProvider authority declared as <package>.provider, or getUriForFile
            // throws IllegalArgumentException.
            String authority = getPackageName() + ".provider";
            Uri photoUri = FileProvider.getUriForFile(this, authority, imageFile);
            Log.e("URIIIICAMMM", ">>" +photoUri);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            photoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(photoIntent, 0);
        }
    }

    public static void handlePhotoClick(RegisterActivity activity) {
        activity.showPhotoOptionsDialog();
    }

    public static ProgressBar getProgressBar(RegisterActivity activity) {
        return activity.progressBar;
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // Later resource lookups use the context passed here, so this wrapping has to happen in
        // attachBaseContext, before onCreate runs.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }

    /**
     * Does nothing when no user is signed in. The object name has no separator after the uid: uid
     * "abc" gives users/abcMyImage.jpg.
     */
    public void uploadProfilePicture() {

        final FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) return;

        auth.getCurrentUser();
        Log.e("LOGINEMAILLL", ">>>> " + imageFile);
        DatabaseReference userProfileReference = FirebaseDatabase.getInstance().getReference(auth.getUid());
        StorageReference profileImageReference = storageReference.child("users/" + auth.getUid() + "MyImage.jpg");

        Uri uri = imageUri;
        // Sign-up calls this only when imageUri is set, so the argument check holds on that path.
        r.checkArgument(uri != null, "uri cannot be null");
        final StorageTask uploadTask = new UploadTask(profileImageReference, null, uri, null);
        // queue the upload when the task can move to the queued state
        if (uploadTask.tryChangeState(2, false)) {
            StorageTaskScheduler.INSTANCE.scheduleUpload(() -> StorageTask.runAndComplete(uploadTask));
        }
        OnFailureListener errorListener = new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("LOGINEMAILLL", ">>>> " + e);
                // Hides the spinner and stays on this screen. The account created just before is
                // left as is.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RegisterActivity.this, "Error: Uploading profile picture", Toast.LENGTH_SHORT).show();
            }
        };
        r.checkNotNull(errorListener);
        uploadTask.failureListeners.add(null, null, errorListener);

        com.google.android.gms.tasks.OnSuccessListener successListener = new com.google.android.gms.tasks.OnSuccessListener() {
            @Override
            public void onSuccess(Object snapshot) {
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) snapshot;
                // Rebuilds the same path as profileImageReference so the URL lookup targets the
                // object that was just uploaded.
                StorageReference picRef = storageReference.child("users/" + auth.getUid() + "MyImage" +
                        ".jpg");
                // fetch the download url of the uploaded picture
                com.google.android.gms.tasks.TaskCompletionSource urlSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
                StorageTaskScheduler.INSTANCE.scheduleCommand(new GetDownloadUrlTask(picRef, urlSource));
                Task urlTask = urlSource.getTask();
                // The success and failure listeners each get their own RegisterCallback over this
                // activity and the same auth instance.
                urlTask.addOnSuccessListener(new RegisterSuccessListener(new RegisterCallback(RegisterActivity.this, auth)));
                urlTask.addOnFailureListener(new RegisterFailureListener(new RegisterCallback(RegisterActivity.this, auth)));
            }
        };

        r.checkNotNull(successListener);
        uploadTask.successListeners.add(null, null, successListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 123 comes from the photo dialog. If permission is granted, the remembered choice is
        // carried out; if it is denied, nothing happens.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The strings compared here must match the dialog's option texts exactly, or a
                // granted permission starts nothing.
                if (selectedPhotoOption.equals("Take Photo")) {
                    launchCamera();
                } else if (selectedPhotoOption.equals("Choose from Library")) {
                    openGallery();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Counterpart of the open call in onCreate.
        profileImageUploader.dbHelper.close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a screen rebuilt during a camera capture still
        // knows the target file.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the spinner whenever the screen resumes.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Produces IMG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's external Pictures folder.
     * createTempFile adds the random part, so two shots in the same second still get different
     * files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        // Recorded because the camera result gives no path back; onActivityResult rebuilds the
        // file from this field.
        imagePath = image.getAbsolutePath();
        Log.v("IMAGEPATH", ">>" + imagePath);
        return image;
    }

    public final void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Code 2 sends the pick to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
    }

    public final void showPhotoOptionsDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Update profile picture");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Context dialogContext = context;
                // Checked on every tap in the list, including Cancel, before the option is looked
                // at.
                int permissionState = androidx.core.content.ContextCompat.checkSelfPermission(dialogContext, "android.permission.READ_EXTERNAL_STORAGE");
                boolean permissionGranted = true;
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    Activity activity = (Activity) dialogContext;
                    // If the user has denied the permission before, a rationale dialog is shown
                    // with PermissionClickListener on its button. Otherwise the system prompt is
                    // shown, and its answer arrives in onRequestPermissionsResult with code 123.
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        AlertDialog.Builder rationaleBuilder = new AlertDialog.Builder(dialogContext);
                        rationaleBuilder.setCancelable(true);
                        rationaleBuilder.setTitle("Permission necessary");
                        rationaleBuilder.setMessage("External storage permission is necessary");
                        rationaleBuilder.setPositiveButton(android.R.string.yes, new PermissionClickListener(dialogContext));
                        rationaleBuilder.create().show();
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
                    }
                    // Without permission, only selectedPhotoOption is stored below. The camera or
                    // gallery is then started from onRequestPermissionsResult if permission is
                    // granted.
                    permissionGranted = false;
                }

                // Options are matched by their text, so renaming one here also needs the same
                // change in onRequestPermissionsResult.
                if (options[item].equals("Take Photo")) {
                    selectedPhotoOption = "Take Photo";
                    if (permissionGranted) {
                        launchCamera();
                    }

                } else if (options[item].equals("Choose from Library")) {
                    selectedPhotoOption = "Choose from Library";
                    if (permissionGranted) {
                        openGallery();
                    }

                } else if (options[item].equals("Cancel")) {
                    selectedPhotoOption = "Cancel";
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

}
