[
 {
  "id": "1",
  "name": "Hamster Run",
  "goi": "com.example.hamsterrun",
  "img_mobile_1": "http://localhost:8080/img/1.png",
  "img_mobile_2": "http://localhost:8080/img/1.png",
  "img_mobile_3": "http://localhost:8080/img/1.png"
 },
 {
  "id": "2",
  "name": "Seed Hunt",
  "goi": "com.example.seedhunt",
  "img_mobile_1": "http://localhost:8080/img/2.png",
  "img_mobile_2": "http://localhost:8080/img/2.png",
  "img_mobile_3": "http://localhost:8080/img/2.png"
 },
 {
  "id": "3",
  "name": "Wheel Spin",
  "goi": "com.example.wheelspin",
  "img_mobile_1": "http://localhost:8080/img/3.png",
  "img_mobile_2": "http://localhost:8080/img/3.png",
  "img_mobile_3": "http://localhost:8080/img/3.png"
 },
 {
  "id": "4",
  "name": "Cage Builder",
  "goi": "com.example.cagebuilder",
  "img_mobile_1": "http://localhost:8080/img/4.png",
  "img_mobile_2": "http://localhost:8080/img/4.png",
  "img_mobile_3": "http://localhost:8080/img/4.png"
 },
 {
  "id": "5",
  "name": "Nap Time",
  "goi": "com.example.naptime",
  "img_mobile_1": "http://localhost:8080/img/5.png",
  "img_mobile_2": "http://localhost:8080/img/5.png",
  "img_mobile_3": "http://localhost:8080/img/5.png"
 }
]
